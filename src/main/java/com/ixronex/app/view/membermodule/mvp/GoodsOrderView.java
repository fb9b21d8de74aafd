/*
 * Callbacks for the order list screen: a refreshed page, a further page, showing and dismissing a
 * dialog, and an error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface GoodsOrderView extends MvpView{

    void showRefreshData(PayOrderEntity payOrderEntity);

    void showMoreData(PayOrderEntity payOrderEntity);

    void showDialog();

    void dismissDialog();

    void showError(String message);
}
