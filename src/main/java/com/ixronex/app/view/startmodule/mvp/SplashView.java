/*
 * View contract for the splash screen, called back by SplashPresenter with ad slides, an error
 * text or the layout string.
 */
package com.ixronex.app.view.startmodule.mvp;

import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SplashView extends MvpView {
    public void showData(SlideDataEntity slideDataEntity);

    public void showError(String msg);

    public void postSortData(String sortData);
}
