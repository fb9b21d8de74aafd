/*
 * Lists the saved user's ID cards and deletes them by id, using IdCardListUsecase and
 * IdCardDelUsecase. refresh shows a loading dialog and hands the list to showRefreshData. delete
 * shows the dialog, sends the id and calls showDelete on success. loadMore runs the same list
 * request without a dialog and passes the result to showMoreData. detachView unsubscribes both use
 * cases.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.IdCardDelUsecase;
import com.ixronex.app.domain.usecase.member.IdCardListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IdcardDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Information: presenter of idcardlist
 */

public class IdcardListPresenter extends MvpBasePresenter<IdcardListView> {

    private IdCardListUsecase idCardListUsecase = new IdCardListUsecase();

    private IdCardDelUsecase idCardDelUsecase = new IdCardDelUsecase();

    private UserTable userTable;

    /**
     * Only the list use case gets the auth_code here; delete sets it on the delete use case on
     * each call. A stored user is required.
     */
    public IdcardListPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        idCardListUsecase.setAuth_code(userTable.auth_code);
    }


    public void refresh() {
        getView().showDialog();

        // The error path closes the dialog before showing the message; the success path shows the
        // data before closing it.
        idCardListUsecase.execute(new DefaultSubscriber<IdcardDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dissmissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IdcardDataEntity couponDataEntity) {
                getView().showRefreshData(couponDataEntity);
                getView().dissmissDialog();
            }
        });
    }

    public void delete(String id) {
        getView().showDialog();
        idCardDelUsecase.setAuth_code(userTable.auth_code);
        idCardDelUsecase.setId(id);
        // The subscriber is raw, so onNext takes an Object and ignores its content; showDelete
        // runs only after the dialog closes.
        idCardDelUsecase.execute(new DefaultSubscriber() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dissmissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Object response) {
                getView().dissmissDialog();
                getView().showDelete();
            }
        });

    }

    public void loadMore(int pagerNo) {
        // Errors only show a message, because no dialog was opened for this request.
        idCardListUsecase.execute(new DefaultSubscriber<IdcardDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IdcardDataEntity couponDataEntity) {
                getView().showMoreData(couponDataEntity);
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        idCardListUsecase.unsubscribe();
        idCardDelUsecase.unsubscribe();
    }
}
