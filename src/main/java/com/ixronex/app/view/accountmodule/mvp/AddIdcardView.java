package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: mvp view of add idcard
 */

public interface AddIdcardView extends MvpView{

    String getName();

    String getIdcard();

    /**
     * Called by the presenter only on a successful bind response. No data is passed.
     */
    void bindSuccess();

    void showMessage(String msg);
}
