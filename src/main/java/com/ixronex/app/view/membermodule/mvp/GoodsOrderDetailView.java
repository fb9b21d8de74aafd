/*
 * Callbacks for the order detail screen: showInfo, overloaded for ticket data and for order detail
 * data, plus an error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface GoodsOrderDetailView extends MvpView{

    void showInfo(TicketDataEntity dataEntity);

    void showError(String errorMsg);

    void showInfo(OrderDetailEntity orderDetailEntity);
}
