/*
 * Callbacks the goods presenter drives: a dialog around each request, an error text, a jump to
 * pending-payment orders, and the loaded goods or created order.
 */
package com.ixronex.app.view.goodsmodule.mvp;

import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface GoodsView extends MvpView {

    void showDialog();

    void dismissDialog();

    void showError(String msg);

    void showPayOrders();

    void getGoodsSuccess(GoodsDataEntity goodsData);

    void createSuccess(TradenoDataEntity tradenoData);
}
