/*
 * Tencent IUiListener adapter that turns the login response JSON into a QQAuthBean with Gson and
 * passes it to the subclass. Error and cancel callbacks do nothing by default.
 */
package com.ixronex.app.sdk.qq;

import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class QQLoginHandler implements IUiListener{

    @Override
    public void onComplete(Object o) {
        JSONObject response = (JSONObject) o;
        // No try surrounds this parse, so a Gson failure propagates out of onComplete rather than
        // reaching onError.
        QQAuthBean qqAuthBean = new Gson().fromJson(response.toString(),QQAuthBean.class);
        onComplete(qqAuthBean);
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    protected abstract void onComplete(QQAuthBean qqAuthBean);
}
