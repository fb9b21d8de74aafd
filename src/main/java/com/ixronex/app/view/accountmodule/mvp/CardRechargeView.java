/*
 * Screen contract for card recharge: it supplies the entered card code and shows messages, a
 * progress dialog and the bind result.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CardRechargeView extends MvpView{
    void showMessage(String message);

    void showDialog();

    void dissmissDialog();

    void bindSuccess();

    String getCardcode();

}
