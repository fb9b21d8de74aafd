/*
 * Screen contract for phone binding: supplies the entered mobile and code; shows errors, the
 * code-sent result, a dialog and the bind result.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 绑定手机v
 */
public interface BindPhoneView extends MvpView {
    String getMobile();
    void showSendVerifySuccess(MobileBindVerifyCodeDataEntity mobileBindVerifyCodeDataEntity);
    void showError(String msg);
    void showBindDialog();
    String getVerify();
    void showBindSuccess(String msg);
}
