/*
 * Screen contract for a paged points list: first-page and appended data, error text, and a loading
 * indicator.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.PointvalueItemEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyScoreView extends MvpView{
    void showRefreshData(PointvalueItemEntity pointvalueItemEntity);
    void showMoreData(PointvalueItemEntity pointvalueItemEntity);
    void showError(String msg);
    void showLoading();
    void dismissLoading();
}
