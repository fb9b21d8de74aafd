/*
 * Loads the signed-in user's paged order list for order type "M", ten rows a page, into the
 * attached view. refresh shows a loading dialog and starts from page 0. loadMore fetches a page
 * the caller chooses without a dialog. Both calls reuse one use case, so their settings overwrite
 * each other.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.PayOrderUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MovieOrderPresenter extends MvpBasePresenter<MovieOrderView>{

    private PayOrderUsecase payOrderUsecase=new PayOrderUsecase();
    /**
     * The user is captured when the presenter is created, so its auth code stays fixed for this
     * presenter's lifetime.
     */
    private UserTable userTable= UserDaoImpl.getInstance().getUser();


    public MovieOrderPresenter(){
        payOrderUsecase.setAuth_code(userTable.auth_code);
    }

    public void refresh(){
        // The dialog opened here is closed in both the error and the success callbacks, so it
        // cannot stay on screen after the request ends.
        getView().showDialog();
        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(0);
        payOrderUsecase.setOrdertype("M");
        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(PayOrderEntity payOrderEntity) {
                getView().dismissDialog();
                getView().showRefreshData(payOrderEntity);
            }
        });
    }

    /**
     * The caller tracks the page number; after refresh loads page 0, the next call would normally
     * pass 1.
     */
    public void loadMore(int page_no){
        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(page_no);
        payOrderUsecase.setOrdertype("M");
        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(PayOrderEntity payOrderEntity) {
                getView().showMoreData(payOrderEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancelling the subscription keeps late responses from calling into a detached view.
        payOrderUsecase.unsubscribe();
    }
}
