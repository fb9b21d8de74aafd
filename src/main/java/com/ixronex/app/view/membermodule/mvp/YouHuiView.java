/*
 * Callbacks that YouHuiPresenter drives: the Spactivity list, a loading indicator on and off, and
 * message text for errors.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface YouHuiView extends MvpView {

    void showSpactivityList(SpactivitieListDataEntity spactivityListEntity);

    void showLoading();

    void dismissLoading();

    void showMessage(String message);
}
