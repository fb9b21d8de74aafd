/*
 * Callbacks for an order detail and payment screen: loading state, order info, remaining balance,
 * the Spactivity list and detail, pay methods, coupon count, and the outcomes of a payment
 * attempt, including password and coupon errors.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.BocomPayEntity;
import com.ixronex.app.model.entity.OrderDetailDataEntity;
import com.ixronex.app.model.entity.OrderPayMethodEntity;
import com.ixronex.app.model.entity.RemainingDataEntity;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.model.entity.SpactivityDetailEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface OrderDetailView extends MvpView{
    void showLoading();
    void dismissLoading();
    void showOrderInfo(OrderDetailDataEntity data);
    void showReamin(RemainingDataEntity remaining);
    void showSpactivityList(SpactivitieListDataEntity data);
    void showMessage(String msg);
    void setSpactivityDetail(SpactivityDetailEntity data);
    void bocomPaySuccess(BocomPayEntity data);
    /**
     * Unlike most methods here, this one and getVipPaymethod return a value from the screen to the
     * caller instead of pushing data to it.
     */
    String getPassword();
    void payFail(String payment_status);
    void paySuccess();
    void showPayMethod(OrderPayMethodEntity data);
    String getVipPaymethod();
    void showCouponCount(int count);
    void showPayPasswordError();
    void  showNoPayPassword();
    void showCouponCountError();
}
