/*
 * Order detail screen callbacks: error text, loaded ticket data, and a message shown after a
 * cancel succeeds.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowOrderDetailView extends MvpView {
    void showError(String error);

    void showInfo(TicketDataEntity ticketDataEntity);

    void cancelSuccess(String s);
}
