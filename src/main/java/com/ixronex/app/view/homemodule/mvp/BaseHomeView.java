/*
 * Callbacks a home presenter uses to show slide data or an error message.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BaseHomeView extends MvpView {

    public void shoWSlide(SlideDataEntity slideDataEntity);

    public void showError(String msg);

}
