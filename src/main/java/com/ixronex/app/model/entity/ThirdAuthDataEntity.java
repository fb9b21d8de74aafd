/*
 * Holds a single auth_code string, which is null until it is set or filled.
 */
package com.ixronex.app.model.entity;

public class ThirdAuthDataEntity {

    private String auth_code;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
