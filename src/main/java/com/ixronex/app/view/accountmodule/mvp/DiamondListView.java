/*
 * Screen contract driven by DiamondListPresenter. showRefreshData takes the page from refresh,
 * showMoreData each page from loadMore, showDiamondDetail a record's details, and showMessage the
 * server's error text.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.DiamondDetailEntity;
import com.ixronex.app.model.entity.ReChargeListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface DiamondListView extends MvpView {

    void showRefreshData(ReChargeListDataEntity reChargeListDataEntity);

    void showMoreData(ReChargeListDataEntity reChargeListDataEntity);

    void showMessage(String message);

    void showDiamondDetail(DiamondDetailEntity diamondDetailEntity);

    void showDialog();

    void dissmissDialog();


}
