/*
 * Callbacks the order-confirmation presenter drives: results for shipping fee, trade number and
 * default address, error text, the must-pay case, and a show/dismiss pair for the loading
 * indicator.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ExpressfreeEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowOrderConfrimView extends MvpView {
    void showExpressfree(ExpressfreeEntity expressfreeEntity);
    void showTradeno(TradenoDataEntity tradenoDataEntity);
    void showDefaultAddress(ExpressAddressListEntity data);
    void showMessage(String msg);
    /**
     * Called instead of showMessage when the trade-number request fails with ERROR_PAY_NEED.
     */
    void showPayOrders();
    void showLoading();
    void dismissLoading();
}
