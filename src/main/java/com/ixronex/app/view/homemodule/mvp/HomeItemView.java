/*
 * Declares the callbacks HomeFragmentPresenter uses to hand loaded home-screen data, notices,
 * errors and messages to the screen, one method per kind of result.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCateCategoryEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.HomeLayoutEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.PointValueCycleEntity;
import com.ixronex.app.model.entity.PointValueEntity;
import com.ixronex.app.model.entity.PointValueGetEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface HomeItemView extends MvpView {
    void showBaseInfo(MemberDataEntity memberDataEntity);

    /**
     * Called only when the urgent notice entity is non-null.
     */
    void showNotice(String notice);

    /**
     * Gets the first index page from getIndexList; showMoreData gets later pages from loadMore.
     */
    void showRefreshData(IndexDataEntity entity);

    void showMoreData(IndexDataEntity entity);

    void showError(String error);

    void showAppNotice(String notice);

    void showRefreshMovieList(MovieListDataEntity movieListDataEntity);

    void showRefreshShowList(ShowListEntity showListEntity);

    /**
     * Receives an empty GoodListEntity when the home layout has no "mall" section.
     */
    void showBottomProduct(GoodListEntity entity);

    void showHotProduct(GoodListEntity entity);

    void showCateProduct(GoodListEntity entity);

    /**
     * Called before any section loads and may receive null.
     */
    void showLayout(HomeLayoutEntity layoutEntity);

    void showProductCategory(HomeCategoryEntity categoryEntity);

    void showCateCategory(HomeCateCategoryEntity cateCategoryEntity);

    void shoWSlide(SlideDataEntity slideDataEntity);

    void showJiFenBase(PointValueEntity pointValueEntity);

    void shoeJiFenCycle(PointValueCycleEntity pointValueCycleEntity,int position);

    void shoeJiFenGet(PointValueGetEntity pointValueGetEntity,int position);

    /**
     * Shows either the server's error description or the bind success text.
     */
    void showTipDialog(String message);

}
