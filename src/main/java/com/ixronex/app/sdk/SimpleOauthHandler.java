/*
 * Base handler whose error and cancel callbacks do nothing, so subclasses need implement only
 * onSuccess.
 */
package com.ixronex.app.sdk;

public abstract class SimpleOauthHandler implements OauthHandler {
    @Override
    public void onError(String errormesg) {

    }

    @Override
    public void onCancel() {

    }
}
