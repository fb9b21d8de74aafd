/*
 * Presents the menu screen's ticket switch: getConfig runs the ticket-switch use case and passes
 * its boolean flag to the view's showTicketButton, or passes the error description to showMessage.
 * One use case is created per presenter and is unsubscribed when the view detaches.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.TicketSwitchUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketSwitchDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Desc : Menu菜单的presenter
 */

public class MenuFragmentPresenter extends MvpBasePresenter<MenuView> {

    private TicketSwitchUsecase ticketSwitchUsecase;

    public MenuFragmentPresenter() {
        this.ticketSwitchUsecase = new TicketSwitchUsecase();
    }

    public void getConfig() {
        ticketSwitchUsecase.execute(new DefaultSubscriber<TicketSwitchDataEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(TicketSwitchDataEntity ticketSwitchDataEntity) {
                getView().showTicketButton(ticketSwitchDataEntity.isSwitchs());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing after the base detach stops pending getConfig callbacks from being
        // delivered once the view is gone.
        ticketSwitchUsecase.unsubscribe();
    }
}
