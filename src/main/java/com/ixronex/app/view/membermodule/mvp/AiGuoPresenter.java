/*
 * Loads a paged list for the stored user and hands each page to an AiGuoView. refresh fetches page
 * 0 behind a loading dialog, and loadMore fetches a caller-chosen page without a dialog. Both go
 * through one use case whose auth code is set once at construction. detachView cancels that use
 * case's subscription.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AiGuoUsecase;
import com.ixronex.app.model.entity.AiGuoDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

/**
 爱过列表
 */
public class AiGuoPresenter extends BasePresenter<AiGuoView> {
    private AiGuoUsecase aiGuoUsecase = new AiGuoUsecase();

    /**
     * The auth code is read from the stored user only here, so a later change of user is not seen
     * by this presenter.
     */
    public AiGuoPresenter(){
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        aiGuoUsecase.setAuth_code(userTable.auth_code);
    }

    public void refresh(){
        getView().showLoadingDialog();
        aiGuoUsecase.setPer(10);
        // Refresh always restarts at page 0 with 10 items per page.
        aiGuoUsecase.setPage_no(0);
        aiGuoUsecase.execute(new DefaultSubscriber<AiGuoDataEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The dialog is dismissed on the error path as well as on success.
                getView().dismissLoadingDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AiGuoDataEntity aiGuoDataEntity) {
                getView().dismissLoadingDialog();
                getView().showRefreshData(aiGuoDataEntity);
            }
        });
    }

    public void loadMore(int page_no){
        // Paging fields live on the use case shared with refresh, so each call sets both before
        // executing.
        aiGuoUsecase.setPer(10);
        aiGuoUsecase.setPage_no(page_no);
        aiGuoUsecase.execute(new DefaultSubscriber<AiGuoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AiGuoDataEntity aiGuoDataEntity) {
                getView().showMoreData(aiGuoDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        aiGuoUsecase.unsubscribe();
    }
}
