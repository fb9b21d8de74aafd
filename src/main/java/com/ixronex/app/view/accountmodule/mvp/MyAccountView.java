/*
 * Screen contract for the account page: it shows server messages, receives the coupon switch flag
 * and receives the user's payment permission.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.UserPermissionEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyAccountView extends MvpView{
    void showMessage(String message);

    void setCouponSwitch(Boolean isOpen);

    void isUserCanPay(UserPermissionEntity userPermissionEntity);
}
