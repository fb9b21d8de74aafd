/*
 * Declares local storage for the logged-in user: create a row from the member and auth data,
 * update fields, read it back, or delete it.
 */
package com.ixronex.app.dao;

import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;

public interface UserDao {

    /**
     * The auth code comes from authEntity, while the other stored fields come from member.
     */
    void createUser(MemberDataEntity.Member member , AuthDataEntity authEntity);
    void update(String content ,String appkey);
    void updateMobile(String mobile);
    UserTable getUser();
    void deleteUser();
}
