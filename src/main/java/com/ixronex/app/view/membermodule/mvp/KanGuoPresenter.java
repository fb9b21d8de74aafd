/*
 * Fetches KanGuo data in pages of 10 for a KanGuoView, using the stored user's auth code set once
 * in the constructor. Refresh asks for page 0 and shows the view's loading dialog, closing it on
 * data or on an error response. LoadMore asks for the caller's page without the dialog. Results go
 * to showRefreshData or showMoreData and error descriptions to showError.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.KanGuoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.KanGuoDataEntity;

public class KanGuoPresenter extends BasePresenter<KanGuoView> {

    private KanGuoUsecase kanGuoUsecase = new KanGuoUsecase();

    public KanGuoPresenter() {

        // The user is used without a null check, so a user must be stored before this presenter is
        // built.
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        kanGuoUsecase.setAuth_code(userTable.auth_code);
        kanGuoUsecase.setMemberid("");
    }

    public void refresh() {

        getView().showLoadingDialog();

        kanGuoUsecase.setPer(10);
        // Reset to 0, because this one usecase instance keeps the page number left by the last
        // loadMore.
        kanGuoUsecase.setPage_no(0);
        kanGuoUsecase.execute(new DefaultSubscriber<KanGuoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoadingDialog();
                getView().showError(errorResponseEntity.getError().getDesp());

            }

            @Override
            public void onNext(KanGuoDataEntity kanGuoDataEntity) {
                getView().dismissLoadingDialog();
                getView().showRefreshData(kanGuoDataEntity);
            }
        });
    }

    public void loadMore(int page_no) {

        kanGuoUsecase.setPer(10);
        kanGuoUsecase.setPage_no(page_no);
        kanGuoUsecase.execute(new DefaultSubscriber<KanGuoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(KanGuoDataEntity kanGuoDataEntity) {
                getView().showMoreData(kanGuoDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels any request still pending from refresh or loadMore, since both use this one
        // usecase.
        kanGuoUsecase.unsubscribe();
    }
}
