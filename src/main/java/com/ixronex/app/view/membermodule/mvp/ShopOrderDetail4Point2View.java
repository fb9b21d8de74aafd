/*
 * Callbacks the order-detail presenter drives: an error text, the loaded order detail, and the
 * delete result string.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.OrderDetailEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShopOrderDetail4Point2View extends MvpView {
    void showError(String error);

    void showInfo(OrderDetailEntity orderDetailEntity);

    void showDelete(String str);
}
