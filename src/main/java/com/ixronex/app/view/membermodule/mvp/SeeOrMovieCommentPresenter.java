/*
 * Loads a paged list for the current user through one shared use case. refresh fetches page 0
 * behind a loading dialog and passes the result to showRefreshData. loadMore fetches a page chosen
 * by the caller, with no dialog, and passes it to showMoreData. Both paths overwrite the page size
 * and page number on the same use case before executing, and errors go to showError.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.KanGuoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SeeOrMovieCommentPresenter extends MvpBasePresenter<SeeOrMovieCommentView> {

    private KanGuoUsecase kanGuoUsecase;
    private UserTable userTable;
    public SeeOrMovieCommentPresenter(){
        kanGuoUsecase = new KanGuoUsecase();
        userTable = UserDaoImpl.getInstance().getUser();
        kanGuoUsecase.setAuth_code(userTable.auth_code);
        kanGuoUsecase.setMemberid("");
    }

    public void refresh(){
        getView().showLoadingDialog();
        // The page size is set again on every call because loadMore shares this use case object.
        kanGuoUsecase.setPer(20);
        kanGuoUsecase.setPage_no(0);
        kanGuoUsecase.execute(new DefaultSubscriber<KanGuoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The dialog is dismissed on both the error path and the success path, so a
                // finished refresh does not leave it open.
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

    public void loadMore(int page_no){
        kanGuoUsecase.setPer(20);
        // The caller tracks paging. For example, loadMore(3) requests page 3 with 20 items per
        // page, using the same numbering that refresh starts at 0.
        kanGuoUsecase.setPage_no(page_no);
        kanGuoUsecase.execute(new DefaultSubscriber<KanGuoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(KanGuoDataEntity entity) {
                getView().showMoreData(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        kanGuoUsecase.unsubscribe();
    }
}
