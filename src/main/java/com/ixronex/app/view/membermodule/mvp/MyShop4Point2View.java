/*
 * Screen contract for the shop screen, covering error text, header slides, categories and brand
 * types, first-page and appended good lists, shopping data, and a brand refresh request that takes
 * a category and page number.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyShop4Point2View extends MvpView {
    void showError(String msg);

    void shoWSlide(SlideDataEntity slideDataEntity);

    void showType(GoodTypeEntity goodTypeEntity);

    /**
     * Receives the brand type list loaded by getBrandType.
     */
    void setBrandType(GoodBrandTypeDataEntity goodBrandTypeEntity);

    void refreshBrand(String categoryId, int pageNo);

    void showRefreshData(GoodListEntity brandList);

    void showMoreData(GoodListEntity brandData);

    void showShopping(ShoppingDataEntity shoppingDataEntity);

}
