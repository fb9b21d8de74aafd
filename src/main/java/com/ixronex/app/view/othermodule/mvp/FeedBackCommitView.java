/*
 * Callbacks the feedback submit presenter uses for messages, success and the loading indicator.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FeedBackCommitView extends MvpView{

    void showMsg(String msg);

    void commitSuccess();

    void showLoading();

    void dismissLoading();
}
