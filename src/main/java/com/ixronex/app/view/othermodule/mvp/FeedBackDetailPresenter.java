/*
 * Loads one feedback thread page by page and updates its status, both for a feedback id fixed at
 * construction. The constructor gives the auth code and fid to both use cases, so later calls
 * change only the page number or the status. Results go to a FeedBackDetailView, errors show the
 * server's description, and detachView unsubscribes both.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.FeedBackDetailUsecase;
import com.ixronex.app.domain.usecase.other.FeedBackSetStatusUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FeedBackListDataEntity;

public class FeedBackDetailPresenter extends BasePresenter<FeedBackDetailView>{

    //意见反馈详情
    private FeedBackDetailUsecase feedBackDetailUsecase = new FeedBackDetailUsecase();
    //设置反馈状态
    private FeedBackSetStatusUsecase feedBackSetStatusUsecase = new FeedBackSetStatusUsecase();

    private UserDao authCodeDao;

    /**
     * The fid stays fixed for this presenter's life, so showing another feedback needs a new
     * presenter.
     */
    public FeedBackDetailPresenter(long fid) {
        authCodeDao = UserDaoImpl.getInstance();
        feedBackDetailUsecase.setAuth_code(authCodeDao.getUser().auth_code);
        feedBackSetStatusUsecase.setAuth_code(authCodeDao.getUser().auth_code);
        feedBackDetailUsecase.setFid(fid);
        feedBackSetStatusUsecase.setFid(fid);
    }

    /**
     * type is never sent to the server; it is handed back unchanged in getSuccess so the view can
     * tell its calls apart.
     */
    public void getFeedBackDetail(int page_no,final int type){
        feedBackDetailUsecase.setPage_no(page_no);
        feedBackDetailUsecase.execute(new DefaultSubscriber<FeedBackListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FeedBackListDataEntity entity) {
                getView().getSuccess(entity,type);
            }
        });
    }

    /**
     * Only the status changes between calls; the success text shown comes from here, not from the
     * server.
     */
    public void setStatus(String status){
        feedBackSetStatusUsecase.setStatus(status);
        feedBackSetStatusUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean entity) {
                getView().commitSuccess("提交成功");
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        feedBackDetailUsecase.unsubscribe();
        feedBackSetStatusUsecase.unsubscribe();
    }
}
