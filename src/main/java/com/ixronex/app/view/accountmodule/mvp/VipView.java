/*
 * Screen contract for VipPresenter: showRefreshData receives page 0, showMoreData receives later
 * pages, plus dialog and error display.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.VipCardDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VipView extends MvpView{
    void showError(String msg);
    void showRefreshData(VipCardDataEntity obj);
    void showMoreData(VipCardDataEntity obj);
    void showDialog();
    void dissmissDialog();
}
