/*
 * Screen contract for the contract flow: it supplies phone, id number and entered code for checks,
 * and receives messages, the code result and the final contract.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.BocomContractCodeEntity;
import com.ixronex.app.model.entity.BocomContractEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 交行卡签约
 */
public interface BOCSignedView extends MvpView {
    void BOCSignedSuccess(BocomContractEntity bocomContractEntity);

    void showGetVerifyCodeSuccess(BocomContractCodeEntity bocomContractCodeEntity);

    String getIdNumber();

    String getSignCode();

    String getPhoneNumber();

    void showMessage(String msg);
}
