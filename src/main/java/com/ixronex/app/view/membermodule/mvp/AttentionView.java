/*
 * Screen contract for the follow lists: a dialog shown and dismissed around refreshes, first and
 * later pages, and a message line.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.FollowListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 关注列表view
 */
public interface AttentionView extends MvpView {

    void showDialog();
    void dismissDialog();
    void showRefreshData(FollowListDataEntity followListDataEntity);
    void showMoreData(FollowListDataEntity followListDataEntity);
    void showMessage(String msg);
}
