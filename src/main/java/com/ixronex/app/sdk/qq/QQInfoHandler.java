/*
 * Tencent IUiListener adapter that converts the user-info JSON response into a QQUserInfoBean with
 * Gson and passes it to the subclass. Error and cancel callbacks do nothing unless overridden.
 */
package com.ixronex.app.sdk.qq;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class QQInfoHandler implements IUiListener{

    @Override
    public void onComplete(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            QQUserInfoBean qqUserInfoBean = new Gson().fromJson(response.toString(),QQUserInfoBean.class);
            onComplete(qqUserInfoBean);
        } catch (Exception e) {
            // The subclass callback also runs inside the try, so an exception from either the
            // parse or that callback becomes a UiError with code 1 and empty message and detail.
            onError(new UiError(1,"",""));
        }
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    protected abstract void onComplete(QQUserInfoBean qqUserInfoBean);
}
