/*
 * Screen contract the AiGuo presenter drives: first page, further pages, error text, and showing
 * and hiding the loading dialog.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.AiGuoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 爱过列表
 */
public interface AiGuoView extends MvpView {
    void showRefreshData(AiGuoDataEntity aiGuoDataEntity);
    void showMoreData(AiGuoDataEntity aiGuoDataEntity);
    void showError(String msg);
    void showLoadingDialog();
    void dismissLoadingDialog();
}
