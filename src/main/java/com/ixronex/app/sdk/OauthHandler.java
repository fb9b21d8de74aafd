/*
 * Callback contract reporting an authorization's error, cancellation, or successful
 * AuthRegInfoBean result.
 */
package com.ixronex.app.sdk;

public interface OauthHandler {
    void onError(String errormesg);
    void onCancel();
    void onSuccess(AuthRegInfoBean authRegInfoBean);
}
