/*
 * View callbacks for the menu: toggle the ticket button and show messages.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MenuView extends MvpView{


    public void showTicketButton(boolean switchs);

    void showMessage(String msg);
}
