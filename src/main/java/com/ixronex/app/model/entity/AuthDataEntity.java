/*
 * Holds two strings and a bindstatus flag, with nothing beyond plain accessors.
 */
package com.ixronex.app.model.entity;

public class AuthDataEntity {

    private String auth_code;
    private String layout;

    /**
     * Defaults to false, so an unset bind status reads the same as an explicit false.
     */
    private boolean bindstatus;

    public boolean isBindstatus() {
        return bindstatus;
    }

    public void setBindstatus(boolean bindstatus) {
        this.bindstatus = bindstatus;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }
}
