/*
 * Loads the user's coupons in pages of 10 through one GetCouponListUsecase whose settings carry
 * over between calls. refresh fetches page 0 behind a loading dialog, posts the available count on
 * the default EventBus and gives the view fresh data. loadMore fetches a given page without a
 * dialog and hands it to showMoreData. detachView unsubscribes the use case.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.GetCouponListUsecase;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.view.accountmodule.event.CouponCountEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Information: presenter of couponlist
 */

public class CouponListPresenter extends MvpBasePresenter<CouponListView> {

    private GetCouponListUsecase getCouponListUsecase = new GetCouponListUsecase();

    private UserTable userTable;

    /**
     * Auth code and Tradeno are set once here; page number and page size are set again before each
     * request.
     */
    public CouponListPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        getCouponListUsecase.setAuth_code(userTable.auth_code);
        getCouponListUsecase.setTradeno("");
    }


    public void refresh() {
        getView().showDialog();
        // refresh always requests page 0, whatever page loadMore set last; for example,
        // loadMore(3) followed by refresh sends page 3 and then page 0.
        getCouponListUsecase.setPage_no(0);
        getCouponListUsecase.setPer(10);

        getCouponListUsecase.execute(new DefaultSubscriber<CouponDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dissmissDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CouponDataEntity couponDataEntity) {
                // The wallet's coupon tab shows how many can be used.
                EventBus.getDefault().post(new CouponCountEvent(couponDataEntity.getAvailable()));
                getView().showRefreshData(couponDataEntity);
                getView().dissmissDialog();
            }
        });
    }

    /**
     * The presenter keeps no page counter, so the caller supplies pagerNo. Errors here only show a
     * message, since no dialog was opened.
     */
    public void loadMore(int pagerNo) {
        getCouponListUsecase.setPage_no(pagerNo);
        getCouponListUsecase.setPer(10);

        getCouponListUsecase.execute(new DefaultSubscriber<CouponDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CouponDataEntity couponDataEntity) {
                getView().showMoreData(couponDataEntity);
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getCouponListUsecase.unsubscribe();
    }
}
