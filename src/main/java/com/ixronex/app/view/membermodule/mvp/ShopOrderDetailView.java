/*
 * View side of the ticket-data screen: an error message or the loaded ticket data.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShopOrderDetailView extends MvpView {
    void showError(String error);

    void showInfo(TicketDataEntity ticketDataEntity);
}
