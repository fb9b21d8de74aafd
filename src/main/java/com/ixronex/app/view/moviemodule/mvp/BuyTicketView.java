/*
 * View contract for the ticket screen; its only callback shows a message.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BuyTicketView extends MvpView {
    void showMessage(String message);
}
