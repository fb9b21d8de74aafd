/*
 * Maps the ActiveAndroid model for the stored user, each public field bound to a column by its
 * @Column name.
 */
package com.ixronex.app.dao.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Rows go into the table named "Categories", and every UserDaoImpl query works on that table
 * through this class.
 */
@Table(name = "Categories")
public class UserTable extends Model {


    /**
     * The field is called id, but it is stored in the column "user_id".
     */
    @Column(name = "user_id")
    public String id;

    @Column(name = "auth_code")
    public String auth_code;

    @Column(name = "mobile")
    public String mobile; // 直接映射为所属数据库里的字段key值（列名）

    public boolean isHaspaypass() {
        return haspaypass;
    }

    /**
     * Stored as a boolean column; createUser copies it from member.isHaspaypass().
     */
    @Column(name = "haspaypass")
    public boolean haspaypass;// 直接映射为所属数据库里的字段key值（列名）

    @Column(name = "loginType")
    public String loginType;// 登录方式

    /**
     * appkey and content are written only by UserDaoImpl.update(), never by createUser.
     */
    @Column(name = "appkey")
    public String appkey;

    @Column(name = "content")
    public String content;
}
