package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.ConstantEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCateCategoryEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.HomeLayoutEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

import io.reactivex.Flowable;

public interface IndexRepository {

    /**
     * 获取首页列表
     * @param page
     * @param city
     * @return
     */
    Flowable<IndexDataEntity> getIndexList(String token, int page, String city);

    /**
     * 获取常量
     * @param token
     * @return
     */
    Flowable<ConstantEntity> getConstant(String token);

    /**
     * 获取广告
     * @param token
     * @param cityCode
     * @param positionCode
     * @param isDisplayPopup
     * @param spreadCode
     * @return
     */
    Flowable<SlideDataEntity> getAd(String token,
                                    String cityCode,
                                    int positionCode,
                                    String isDisplayPopup,
                                    String spreadCode);

    /**
     * 获取首页新闻列表
     * @param token
     * @param page
     * @param pageSize
     * @param newsUrl
     * @param city
     * @return
     */
    Flowable<IndexNewsDataEntity> getIndexNewsList(String token,
                                                   String newsUrl,
                                                   int page,
                                                   int pageSize,
                                                   String city);

    /**
     * 商品大分类
     * @param token
     * @return
     */
    Flowable<HomeCategoryEntity> homeProductCategory(String token);

    /**
     * 首页分类
     * @param token
     * @return
     */
    Flowable<HomeCateCategoryEntity> homeCateCategory(String token);

    /**
     * 首页商品分类
     * @param token
     * @param catId
     * @return
     */
    Flowable<GoodListEntity> cateProduct(String token, String catId);

    /**
     * 首页推荐商品
     * @param token
     * @return
     */
    Flowable<GoodListEntity> homeCateProduct(String token);

    /**
     * 首页热门商品
     * @param token
     * @return
     */
    Flowable<GoodListEntity> homeHotProduct(String token);

    /**
     * 首页布局
     * @param token
     * @return
     */
    Flowable<HomeLayoutEntity> homeLayout(String token);
}
