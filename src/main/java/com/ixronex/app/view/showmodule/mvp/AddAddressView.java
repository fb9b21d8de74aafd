/*
 * Callbacks the address form screen implements: area data loaded, a message to show, an address
 * saved, and a deletion done.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.AddAddressEntity;
import com.ixronex.app.model.entity.ShowAreaListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AddAddressView extends MvpView {

    void initAreaData(ShowAreaListEntity showAreaListEntity);

    void showMessage(String mgs);

    void addAddressSuccess(AddAddressEntity addAddressEntity);

    void delAddress();
}
