/*
 * Immutable event carrying one layout string, set only through its constructor.
 */
package com.ixronex.app.event;

public class LoginSuccessEvent {
    private String layout;

    public LoginSuccessEvent(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }
}
