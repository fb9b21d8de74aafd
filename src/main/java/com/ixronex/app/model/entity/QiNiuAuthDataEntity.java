/*
 * Holds a single token string, which is null until it is set or filled.
 */
package com.ixronex.app.model.entity;

public class QiNiuAuthDataEntity {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
