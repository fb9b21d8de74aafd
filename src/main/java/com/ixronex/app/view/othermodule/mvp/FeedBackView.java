package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * showLoadingDialog comes before the request, and each callback dismisses it.
 */
public interface FeedBackView extends MvpView {

    void showMsg(String msg);

    void getSuccess(FeedBackListDataEntity entity);

    void showLoadingDialog();

    void dismissLoadingDialog();
}
