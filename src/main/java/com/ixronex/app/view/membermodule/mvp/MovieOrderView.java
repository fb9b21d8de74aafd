/*
 * Screen contract for the paged order list: an error message, first-page and appended data, and a
 * loading dialog.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieOrderView extends MvpView{
    void showError(String msg);
    void showRefreshData(PayOrderEntity payOrderEntity);
    void showMoreData(PayOrderEntity payOrderEntity);
    void showDialog();
    void dismissDialog();
}
