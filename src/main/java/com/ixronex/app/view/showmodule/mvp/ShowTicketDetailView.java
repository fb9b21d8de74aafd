/*
 * Contract for the show-detail screen: display a ticket item, show and dismiss a load dialog, and
 * show error text.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.TicketItemEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowTicketDetailView extends MvpView {
    void showTicketItem(TicketItemEntity ticketItemEntity);
    void showLoadDialog();
    void dismissLoadDialog();
    void showError(String msg);
}
