/*
 * Loads pages of the logged-in user's follow list and hands them to the attached FollowView.
 * refresh asks for page "0" and passes the result to showRefreshData. loadMore asks for a given
 * page and passes it to showMoreData. Both report an error's description through showError. Both
 * share one use case instance, so it is unsubscribed once when the view detaches.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.FollowListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class FollowPresenter extends MvpBasePresenter<FollowView> {

    /**
     * One instance serves both calls, and its page and auth code are overwritten before each
     * execute.
     */
    private FollowListUsecase followListUsecase;

    public FollowPresenter() {
        followListUsecase = new FollowListUsecase();
    }


    public void loadMore(int pager_no) {

        // The page number goes in as a string, so 3 becomes "3".
        followListUsecase.setPage_no("" + pager_no);
        // The auth code is read from the stored user on every call, so a user must be stored
        // before this runs.
        followListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                getView().showMoreData(followListDataEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());

            }
        });

    }

    public void refresh() {
        Log.d("sunger","refresh");
        // A refresh always restarts at page "0", so the caller's next loadMore should count on
        // from there.
        followListUsecase.setPage_no("0");
        followListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        followListUsecase.execute(new DefaultSubscriber<FollowListDataEntity>() {
            @Override
            public void onNext(FollowListDataEntity followListDataEntity) {
                getView().showRefreshData(followListDataEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());

            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // The callbacks above call getView() directly, so the use case is dropped as soon as the
        // view goes.
        followListUsecase.unsubscribe();
    }
}
