/*
 * Screen callbacks NeedPayPresenter uses: a loading dialog around each list load, the loaded
 * orders, and text messages.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.NeedPayEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface NeedPayView extends MvpView {
    void showError(String msg);
    void showLoadingDialog();
    void dismissLoadingDialog();
    void showRefreshData(NeedPayEntity data);
}
