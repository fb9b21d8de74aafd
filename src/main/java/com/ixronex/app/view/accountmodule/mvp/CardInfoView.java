/*
 * Screen contract for card details: a loading dialog, card data or an error, plus a tip dialog or
 * success notice after coupon binding.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.CardInfoEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view
 */

public interface CardInfoView extends MvpView{

    void showTipDialog(String tip);

    void showBindSuccess();

    void showDialog();

    void dissmissDialog();

    void showCardData(CardInfoEntity couponData);

    void showError(String msg);
}
