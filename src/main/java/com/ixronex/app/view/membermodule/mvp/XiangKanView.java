/*
 * Callbacks that XiangKanPresenter drives: a loading dialog on and off, first-page and later-page
 * data, and error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.XiangKanEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface XiangKanView extends MvpView {
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showRefreshData(XiangKanEntity data);

    void showMoreData(XiangKanEntity data);

    void showError(String msg);
}
