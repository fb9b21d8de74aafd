/*
 * Callbacks the list presenter invokes: filter data, list results split into showRefreshData for a
 * new query and showMoreData for later pages, cart data, errors and loading state.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyShopView extends MvpView {
    void showType(GoodTypeEntity data);

    void setBrandSelectCallback(GoodBrandTypeDataEntity.Baseinfo.BrandData data);

    void setBrandType(GoodBrandTypeDataEntity data);

    void showError(String error);

    void showLoading();

    void dismissLoading();

    void showRefreshData(GoodListEntity data);

    void showShopping(ShoppingDataEntity shoppingData);

    void showMoreData(GoodListEntity data);
}
