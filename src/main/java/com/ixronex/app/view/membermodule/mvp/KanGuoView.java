/*
 * Callbacks KanGuoPresenter drives: refreshed and further pages of KanGuo data, a loading dialog,
 * and error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface KanGuoView extends MvpView{

    void showRefreshData(KanGuoDataEntity kanGuoDataEntity);

    void showMoreData(KanGuoDataEntity kanGuoDataEntity);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showError(String message);
}
