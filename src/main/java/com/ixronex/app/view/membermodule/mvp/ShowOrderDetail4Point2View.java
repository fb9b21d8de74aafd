/*
 * Detail screen callbacks: error text, the loaded order detail, and the string returned by a
 * delete.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.OrderDetailEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowOrderDetail4Point2View extends MvpView {
    void showError(String error);

    void showInfo(OrderDetailEntity orderDetailEntity);

    void showDelete(String str);
}
