/*
 * Callbacks for the feedback detail screen; getSuccess echoes back the caller's type value with
 * each loaded page.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FeedBackDetailView extends MvpView {

    void showMsg(String msg);

    void getSuccess(FeedBackListDataEntity entity,int type);

    void commitSuccess(String msg);
}
