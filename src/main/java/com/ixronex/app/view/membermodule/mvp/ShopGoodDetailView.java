package com.ixronex.app.view.membermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShopGoodDetailView extends MvpView {
    void showError(String msg);
    /**
     * Receives the raw string result of the add-to-cart request.
     */
    void addCartSuccess(String cartResult);
}
