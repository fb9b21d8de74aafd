/*
 * Callbacks the detail presenter invokes: one method per successful request result, plus showError
 * with the error's description text and a showLoading and dismissLoading pair around some
 * requests.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodDetailEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodPicListEntity;
import com.ixronex.app.model.entity.GoodSkuEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyShopDetailView extends MvpView {

    void showDetail(GoodDetailEntity entity);

    void getSkuSuccess(GoodSkuEntity entity);

    void getGoodPicListSuccess(GoodPicListEntity entity);

    void showError(String error);

    void showLoading();

    void dismissLoading();

    /**
     * Receives the cart data fetched with the current user's auth_code.
     */
    void showShopping(ShoppingDataEntity shoppingData);

    void addCartSuccess(String message);

    void showGoodsRefreshData(GoodListEntity data);

}
