/*
 * Screen contract for top-up: it receives the chargeable items and shows messages and a progress
 * dialog.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.ChargeItemsDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface DiamondRechargeView extends MvpView{
    void showInitData(ChargeItemsDataEntity chargeItemsDataEntity);

    void showMessage(String message);

    void showDialog();

    void dissmissDilaog();
}
