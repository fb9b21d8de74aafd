/*
 * Screen contract for the favorites list: error text, first-page and appended data, and a loading
 * dialog.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MyFavoriteListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyFavoriteView extends MvpView{
    void showError(String msg);
    void showRefreshData(MyFavoriteListDataEntity myFavoriteListEntity);
    void showMoreData(MyFavoriteListDataEntity myFavoriteListEntity);
    void showLoadingDialog();
    void dismissLoadingDialog();
}
