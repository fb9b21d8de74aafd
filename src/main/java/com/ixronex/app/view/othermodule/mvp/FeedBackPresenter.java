/*
 * Fetches the user's feedback list in one request, showing a loading dialog until an answer or an
 * error arrives, and passes the result to a FeedBackView.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.FeedBackUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FeedBackListDataEntity;

public class FeedBackPresenter extends BasePresenter<FeedBackView>{

    //获取意见反馈列表
    private FeedBackUsecase feedBackUsecase = new FeedBackUsecase();

    private UserDao authCodeDao;

    public FeedBackPresenter() {
        authCodeDao = UserDaoImpl.getInstance();
    }

    /**
     * The auth code is read on each call rather than at construction, so it follows the current
     * user; the dialog is dismissed before the message or the result is shown.
     */
    public void getFeedBack(){
        getView().showLoadingDialog();
        feedBackUsecase.setAuth_code(authCodeDao.getUser().auth_code);
        feedBackUsecase.execute(new DefaultSubscriber<FeedBackListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoadingDialog();
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FeedBackListDataEntity entity) {
                getView().dismissLoadingDialog();
                getView().getSuccess(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        feedBackUsecase.unsubscribe();
    }
}
