/*
 * Paged order list view: show and close a dialog, show an error, and take first-page or later-page
 * results.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShopOrderView extends MvpView {

    void showDialog();

    void dismissDialog();

    void showError(String error);

    void showRefreshData(PayOrderEntity payOrderEntity);

    void showMoreData(PayOrderEntity payOrderEntity);
}
