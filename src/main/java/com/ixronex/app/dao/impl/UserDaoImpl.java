/*
 * Stores the logged-in user through ActiveAndroid as UserTable rows, reached through a lazily
 * created singleton. createUser writes a row, the update methods change columns, getUser reads a
 * single row and deleteUser clears the table.
 */
package com.ixronex.app.dao.impl;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;

public class UserDaoImpl implements UserDao {

    /**
     * volatile makes a fully built instance visible to every thread that reads this field after it
     * has been assigned.
     */
    private volatile static UserDao instance = null;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second check inside the lock stops two racing threads from both creating one.
     */
    public static UserDao getInstance() {
        UserDao tempInstance = instance;
        if (tempInstance == null) {
            synchronized (UserDaoImpl.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new UserDaoImpl();
                    instance  = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    /**
     * 保存用户信息到本地数据库
     * @param member member
     * @param authEntity 登录凭证
     */
    @Override
    public void createUser( MemberDataEntity.Member member, AuthDataEntity authEntity) {
        UserTable userTable = new UserTable();
        // The numeric member id is stored as text by concatenating it with "", so 42 becomes "42".
        userTable.id = member.getId()+"";
        userTable.auth_code = authEntity.getAuth_code();
        userTable.mobile =member.getMobile();
        userTable.haspaypass = member.isHaspaypass();

        // save() writes a new row. loginType, appkey and content stay unset until update() fills
        // in the last two.
        userTable.save();
    }

    @Override
    public void update(String content, String appkey) {
        // The Update has no where clause, so it changes content and appkey on every row in the
        // table.
        new Update(UserTable.class)
                .set("content=?,appkey=?",content,appkey)
                .execute();
    }

    @Override
    public void updateMobile(String mobile) {
        // Also without a where clause, so every stored row gets the new mobile.
        new Update(UserTable.class)
                .set("mobile=?",mobile)
                .execute();
    }

    @Override
    public UserTable getUser() {
        // executeSingle returns one row of the table; which row it is, when several exist, is not
        // fixed by any ordering here.
        return new Select()
                .from(UserTable.class)
                .executeSingle();
    }


    @Override
    public void deleteUser() {
        // Removes all rows of UserTable, not just one user.
        new Delete().from(UserTable.class).execute();
    }
}
