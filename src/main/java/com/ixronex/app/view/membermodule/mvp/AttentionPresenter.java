/*
 * Drives a follow-list screen in two modes, the current user's own list and another member's list,
 * each with its own use case. Each mode has a refresh that loads page 0 with 10 items behind a
 * dialog and a load-more that fetches a given page without one. setAuthCode must run before the
 * own-list methods and setMemberId before the guest ones, since neither value is set anywhere else
 * here. detachView cancels both use cases.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.FollowListUsecase;
import com.ixronex.app.domain.usecase.member.GetGuestFollowUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * 关注列表presenter
 */
public class AttentionPresenter extends MvpBasePresenter<AttentionView> {
    /**
     * Own list; its paging setters take strings.
     */
    private FollowListUsecase followListUsecase = new FollowListUsecase();
    /**
     * Another member's list, selected by the id given to setMemberId; its paging setters take
     * ints.
     */
    private GetGuestFollowUsecase getGuestFollowUsecase = new GetGuestFollowUsecase();

    /**
     * Reads the auth code from the stored user at call time, and only the own-list use case
     * receives it.
     */
    public void setAuthCode() {
        UserTable user = UserDaoImpl.getInstance().getUser();
        followListUsecase.setAuth_code(user.auth_code);
    }

    public void setMemberId(int id) {
        getGuestFollowUsecase.setId(id);
    }

    public void refreshGuest(){
        getView().showDialog();
        // Refreshing resets the shared use case to page 0; a later loadMoreGuest overwrites it
        // with whatever page number the caller passes.
        getGuestFollowUsecase.setPage_no(0);
        getGuestFollowUsecase.setPer(10);
        getGuestFollowUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // Dismissed on the error path as well as on success.
                getView().dismissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                Log.d("snow_userinfo","成功他人关注列表"+"====="+followListDataEntity.getFollow_list().size());
                getView().dismissDialog();
                getView().showRefreshData(followListDataEntity);
            }
        });
    }

    public void refresh() {
        getView().showDialog();
        // Same paging as refreshGuest, but passed as the strings "0" and "10" because this use
        // case's setters take String.
        followListUsecase.setPage_no("0");
        followListUsecase.setPer("10");
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());

            }

            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                Log.d("snow_userinfo","成功获取关注列表"+"====="+followListDataEntity.getFollow_list().size());
                getView().dismissDialog();
                getView().showRefreshData(followListDataEntity);

            }
        });
    }

    /**
     * Loads a further page of the guest list; the result goes to showMoreData rather than
     * showRefreshData, and no dialog is shown.
     */
    public void loadMoreGuest(int pagerNo){
        getGuestFollowUsecase.setPage_no(pagerNo);
        getGuestFollowUsecase.setPer(10);
        getGuestFollowUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                Log.d("snow_userinfo","更多他人关注列表"+"====="+followListDataEntity.getFollow_list().size());
                getView().showMoreData(followListDataEntity);
            }
        });
    }

    public void loadMore(int pagerNo) {
        // Concatenating with an empty string turns the int into the string the use case expects,
        // e.g. 2 becomes "2".
        followListUsecase.setPage_no("" + pagerNo);
        followListUsecase.setPer("10");
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                Log.d("snow_userinfo","更多关注列表"+"====="+followListDataEntity.getFollow_list().size());
                getView().showMoreData(followListDataEntity);
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both use cases are cancelled, since either mode may have a request in flight.
        followListUsecase.unsubscribe();
        getGuestFollowUsecase.unsubscribe();
    }
}
