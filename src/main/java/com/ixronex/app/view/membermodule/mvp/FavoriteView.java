/*
 * Callbacks through which FavoritePresenter hands favorites to the screen, as a refreshed first
 * page or a further page.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.FavoriteListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Describe 收藏
 */

public interface FavoriteView extends MvpView{

    void showRefreshData(FavoriteListDataEntity dataEntity);

    void showMoreData(FavoriteListDataEntity dataEntity);

    void showError(String errMsg);
}
