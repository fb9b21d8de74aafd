/*
 * Callbacks that StoreSearchPresenter drives: the loading indicator on and off, first-page and
 * next-page list data, and error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface StoreSearchView extends MvpView {


    void showLoading();

    void dismissLoading();

    void showRefreshData(GoodListEntity goodListEntity);

    void showMoreData(GoodListEntity goodListEntity);

    void showError(String msg);

}
