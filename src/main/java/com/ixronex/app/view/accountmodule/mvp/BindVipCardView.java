package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view of bind vip card
 */

public interface BindVipCardView extends MvpView{

    /**
     * The presenter shows this before the bind request and dismisses it on the error path.
     */
    void showDialog();

    void dissmissDialog();

    void showMessage(String msg);

    String getCardcode();

    void bindSuccess();
}
