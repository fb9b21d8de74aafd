/*
 * Fetches the logged-in user's unread message counts and hands them to MyMessageView. The user's
 * auth code is read once in the constructor and set on the single use case.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.message.GetUnreadCntUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MyMessagePresenter extends MvpBasePresenter<MyMessageView> {

    private GetUnreadCntUsecase getUnreadCntUsecase;
    private UserTable userTable;
    public MyMessagePresenter(){
        getUnreadCntUsecase = new GetUnreadCntUsecase();
        userTable = UserDaoImpl.getInstance().getUser();
        getUnreadCntUsecase.setAuth_code(userTable.auth_code);
    }

    public void getUnreadCnt(){
        getUnreadCntUsecase.execute(new DefaultSubscriber<UnreadMsgDataEntity>() {
            // An error is dropped without any call to the view, so the counts it already shows
            // stay as they are.
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {

            }

            @Override
            public void onNext(UnreadMsgDataEntity unreadMsgDataEntity) {
                getView().showUnreadCnt(unreadMsgDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels a pending count request, so its result no longer reaches a view that is gone.
        getUnreadCntUsecase.unsubscribe();
    }
}
