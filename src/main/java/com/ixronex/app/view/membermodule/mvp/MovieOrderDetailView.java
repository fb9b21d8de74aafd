/*
 * Callbacks the order detail presenter uses to show a server error message, ticket data or order
 * detail data.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieOrderDetailView extends MvpView{
    void showError(String msg);
    void showInfo(TicketDataEntity ticketDataEntity);
    void showInfo(OrderDetailEntity orderDetailEntity);
}
