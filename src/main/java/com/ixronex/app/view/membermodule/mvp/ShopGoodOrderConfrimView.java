/*
 * Order-confirmation screen contract: address, fee and trade-number results, messages, loading
 * control, the pay-orders prompt, and a setter for delivery date and time.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShopGoodOrderConfrimView extends MvpView {

    void showMessage(String msg);
    void showDefaultAddress(ExpressAddressListEntity data);
    void showExpressfree(String expressfree);
    void showTradeno(String tradeno);
    void showLoading();
    void dismissLoading();
    void showPayOrders();
    void setDeliveryTime(String deliveryDate,String deliveryTime);
}
