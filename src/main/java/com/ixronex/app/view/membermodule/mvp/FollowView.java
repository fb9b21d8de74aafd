/*
 * Callbacks that FollowPresenter drives: an appended page, a replacing first page and error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.FollowListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FollowView extends MvpView {

    void showMoreData(FollowListDataEntity data);

    void showRefreshData(FollowListDataEntity data);

    void showError(String error);
}
