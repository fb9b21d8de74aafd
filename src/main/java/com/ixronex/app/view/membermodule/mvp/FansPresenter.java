/*
 * Loads fan lists in pages of 10 for two cases: the logged-in user's own list and another member's
 * list. Each case has its own usecase, so their paging and identity settings never mix. Callers
 * set identity first, with setAuthCode for the own list and setMemberId for the other member, then
 * call refresh or loadMore. Refresh asks for page 0 while the view's dialog is shown; loadMore
 * asks for the caller's page without the dialog. Both report an error response's description
 * through showMessage, and detaching cancels both usecases.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetFansListUsecase;
import com.ixronex.app.domain.usecase.member.GetGuestFansUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FansListDataEntity;

public class FansPresenter extends BasePresenter<FansView>{

    /**
     * Serves refresh and loadMore for the own list; the auth code set on it stays on this instance
     * for every later call.
     */
    private GetFansListUsecase getFansListUsecase = new GetFansListUsecase();
    private GetGuestFansUsecase getGuestFansUsecase = new GetGuestFansUsecase();

    /**
     * Reads the auth code from the stored user, which is used directly, so a user must be stored
     * before this runs. It must also run before refresh or loadMore for the own list.
     */
    public void setAuthCode(){
        UserTable user = UserDaoImpl.getInstance().getUser();
        getFansListUsecase.setAuth_code(user.auth_code);
    }

    /**
     * Only the guest usecase gets this id; the own-list usecase never sees it.
     */
    public void setMemberId(int memberId){
        getGuestFansUsecase.setId(memberId);
    }


    /**
     * 刷新 他人的粉丝列表
     */
    public void refreshGuest(){

        getView().showDialog();
        // Page 0 and per 10 overwrite whatever an earlier loadMoreGuest left on this shared
        // usecase.
        getGuestFansUsecase.setPage_no(0);
        getGuestFansUsecase.setPer(10);
        getGuestFansUsecase.execute(new DefaultSubscriber<FansListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // Both callbacks dismiss first, so the dialog opened above closes on an error
                // response as well as on data.
                getView().dismissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FansListDataEntity fansListDataEntity) {
                getView().dismissDialog();
                getView().showRefreshData(fansListDataEntity);
            }
        });

    }

    /**
     * 刷新自己的粉丝列表
     */
    public void refresh(){

        getView().showDialog();
        getFansListUsecase.setPage_no(0);
        getFansListUsecase.setPer(10);
        getFansListUsecase.execute(new DefaultSubscriber<FansListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FansListDataEntity fansListDataEntity) {

                Log.d("snow_userinfo","成功获取粉丝列表====="+fansListDataEntity.getFans_list().size());

                getView().dismissDialog();
                getView().showRefreshData(fansListDataEntity);
            }
        });

    }


    /**
     * 加载更多 他人的粉丝列表
     * @param pagerNo
     */
    public void loadMoreGuest(int pagerNo){

        // No dialog here, and the page goes to showMoreData; for example, loadMoreGuest(2) asks
        // for page 2 with per 10.
        getGuestFansUsecase.setPage_no(pagerNo);
        getGuestFansUsecase.setPer(10);
        getGuestFansUsecase.execute(new DefaultSubscriber<FansListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FansListDataEntity fansListDataEntity) {

                Log.d("snow_userinfo","更多他人粉丝列表====="+fansListDataEntity.getFans_list().size());
                getView().showMoreData(fansListDataEntity);
            }
        });
    }


    /**
     * 加载更多 自己的粉丝列表
     * @param pagerNo
     */
    public void loadMore(int pagerNo){

        getFansListUsecase.setPage_no(pagerNo);
        getFansListUsecase.setPer(10);
        getFansListUsecase.execute(new DefaultSubscriber<FansListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FansListDataEntity fansListDataEntity) {

                Log.d("snow_userinfo","更多粉丝列表====="+fansListDataEntity.getFans_list().size());
                getView().showMoreData(fansListDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        // Both usecases are cancelled, since either list may have a request pending when the view
        // goes away.
        getFansListUsecase.unsubscribe();
        getGuestFansUsecase.unsubscribe();
    }
}
