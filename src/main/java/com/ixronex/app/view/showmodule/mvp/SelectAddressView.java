/*
 * Callbacks the address picker screen implements: showing and hiding loading, showing the address
 * list, and showing a message.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectAddressView extends MvpView {

    void showLoading();

    void dismissLoading();

    void showAddressList(ExpressAddressListEntity expressAddressList);

    void showMessage(String msg);
}
