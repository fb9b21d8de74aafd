/*
 * Callbacks used by FirmOrderPresenter: showTradeno on success, showPayOrders on the pay-needed
 * error code.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.TradenoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FirmOrderView extends MvpView {
    void showMessage(String message);

    void showLoading();

    void dismissLoading();

    void showTradeno(TradenoDataEntity data);

    void showPayOrders();
}
