/*
 * Screen contract for the payment-code flow: errors, the code-request result and payment success.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.BocomPayCodeEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 交行购买验证码View
 */
public interface BocomCodeView extends MvpView {
    void showError(String msg);
    void sendCodeSuccess(BocomPayCodeEntity bocomPayCodeEntity);
    void bocomPaySuccess();
}
