/*
 * Loads one ticket item for a show and hands it to ShowTicketDetailView. The did is fixed when the
 * presenter is built, and each getTicketItem call supplies a dpiid. The load dialog is shown
 * before the request and dismissed on both success and error. detachView unsubscribes the use
 * case.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.GetTicketItemUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketItemEntity;

/**
 * 演出的详情的presenter
 */
public class ShowTicketDetailPresenter extends BasePresenter<ShowTicketDetailView> {
    private GetTicketItemUsecase getTicketItemUsecase=new GetTicketItemUsecase();

    /**
     * The did stays fixed for the presenter's lifetime; only the dpiid varies between requests.
     */
    public ShowTicketDetailPresenter(int did) {
        getTicketItemUsecase.setDid(did);
    }

    public void getTicketItem(String dpiid) {
        getView().showLoadDialog();
        // The dpiid is set right before execute, so repeated calls can fetch different items of
        // the same show.
        getTicketItemUsecase.setDpiid(dpiid);
        getTicketItemUsecase.execute(new DefaultSubscriber<TicketItemEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                // The error text is shown before the dialog is dismissed; the success path uses
                // the same order.
                getView().showError(errorResponseEntity.getError().getDesp());
                getView().dismissLoadDialog();
            }

            @Override
            public void onNext(TicketItemEntity ticketItemEntity) {
                getView().showTicketItem(ticketItemEntity);
                getView().dismissLoadDialog();
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getTicketItemUsecase.unsubscribe();
    }
}
