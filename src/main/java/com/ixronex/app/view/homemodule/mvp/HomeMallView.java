/*
 * Callbacks the mall presenter uses to hand results to the screen. Preference goods and goods
 * types share GoodTypeEntity, and refresh and load-more share GoodListEntity but arrive through
 * separate methods.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.FindGoodsEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.MallCategoryEntity;

public interface HomeMallView extends BaseHomeView {
    void showPreferenceGoods(GoodTypeEntity entity);

    void showGoodsType(GoodTypeEntity entity);

    void showGoodsRefreshData(GoodListEntity entity);

    void showGoodsLoadMoreData(GoodListEntity entity);

    void showMallCategory(MallCategoryEntity entity);

    void showFindGoods(FindGoodsEntity goodsEntity);
}
