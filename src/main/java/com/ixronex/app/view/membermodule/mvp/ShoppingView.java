/*
 * Cart screen callbacks: loading indicator on and off, error text, cart data, and the position of
 * a deleted item.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShoppingView extends MvpView {
    void showLoading();

    void dismissLoading();

    void showError(String error);

    void showShopping(ShoppingDataEntity shoppingDataEntity);

    void deleteShoppingSuccess(int position);
}
