/*
 * Declares goods calls as token-keyed RxJava Flowables: a recommended list, one item by long
 * goodsId, and order creation for a long productId and int count.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

import io.reactivex.Flowable;

public interface GoodsModuleRepository {
    /**
     * 首页推荐商品列表
     */
    Flowable<GoodListEntity> homeRecommendGoods(String token);

    Flowable<GoodsDataEntity> getGoods(String token, long goodsId);

    Flowable<TradenoDataEntity> createOrder(String token, long productId, int count);
}
