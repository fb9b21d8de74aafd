/*
 * Callbacks that StorePresenter drives for categories, brand types, the product list, the shopping
 * cart, a loading indicator and error text.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface StoreView extends MvpView{


    void showType(HomeCategoryEntity typeListEntity);

    void setBrandType(GoodBrandTypeDataEntity brandTypeEntity);

    void showLoading();

    void dismissLoading();

    /**
     * Receives the results of either refresh overload, while showMoreData receives loadMore
     * results.
     */
    void showRefreshData(GoodListEntity goodListEntity);

    void showMoreData(GoodListEntity goodListEntity);

    void showError(String msg);

    void showShopping(ShoppingDataEntity shoppingBean);

}
