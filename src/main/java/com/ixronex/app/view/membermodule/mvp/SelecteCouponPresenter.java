/*
 * Fetches the coupons available for a given trade number and passes them to a coupon-selection
 * view. The auth code is bound once at construction. Each call sets the trade number on the shared
 * use case and shows loading. The loading indicator is dismissed before either the coupon data or
 * the error description is delivered.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.GetAvailableCouponListUsecase;
import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

public class SelecteCouponPresenter extends BasePresenter<SelectCouponView> {

    private UserTable userTable;
    private GetAvailableCouponListUsecase getCouponListUsecase;

    public SelecteCouponPresenter(){
        userTable = UserDaoImpl.getInstance().getUser();
        getCouponListUsecase = new GetAvailableCouponListUsecase();
        getCouponListUsecase.setAuth_code(userTable.auth_code);

    }

    /**
     * Each call overwrites the trade number on the shared use case, so a second call with another
     * trade number replaces the first one's value.
     */
    public void getAvailableCouponListUsecase(String tradeno){
        getView().showLoading();
        getCouponListUsecase.setTradeno(tradeno);
        getCouponListUsecase.execute(new DefaultSubscriber<AvailableCouponDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AvailableCouponDataEntity couponDataEntity) {
                getView().dismissLoading();
                getView().showData(couponDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getCouponListUsecase.unsubscribe();
    }
}
