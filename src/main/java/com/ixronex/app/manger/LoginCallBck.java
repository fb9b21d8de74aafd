/*
 * Callback with one success path and one error path, where the error carries a message.
 */
package com.ixronex.app.manger;

public interface LoginCallBck {

    void onSuccess();
    void onError(String msg);
}
