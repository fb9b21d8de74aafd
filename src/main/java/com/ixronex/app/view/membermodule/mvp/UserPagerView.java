/*
 * Callbacks that UserPagerPresenter drives: a member's base information on success, otherwise
 * error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface UserPagerView extends MvpView {

 void showBaseInfo(MemberDataEntity memberDataEntity);

 void showError(String msg);
}
