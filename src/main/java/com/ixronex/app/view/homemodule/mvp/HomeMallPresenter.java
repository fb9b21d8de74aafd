/*
 * Presenter for the mall home tab. Each public method sets up one use case, runs it with a
 * DefaultSubscriber and passes the result to the matching HomeMallView method. Every error goes
 * first to checkErrorEntity and then to showError with the error's description. refresh and
 * loadMore share one GetGoodListUsecase, so the category id and page number from the last call
 * stay in that object until the next call overwrites them. The constructor builds every use case,
 * the user DAO comes from UserDaoImpl.getInstance(), and detachView cancels all six subscriptions.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.FindGoodsUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetPreferenceUsecase;
import com.ixronex.app.domain.usecase.member.GetRecommendGoodListUsecase;
import com.ixronex.app.domain.usecase.member.MallCategoryUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FindGoodsEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.MallCategoryEntity;

public class HomeMallPresenter extends BaseHomePresenter<HomeMallView> {
    private GetGoodListUsecase getGoodListUsecase;//获取商品数据
    private GetRecommendGoodListUsecase recommendGoodListUsecase;
    private GetPreferenceUsecase getPreferenceUsecase;//获取特惠商品
    private GetGoodTypeUsecase goodTypeUsecase;//获取商品种类
    private MallCategoryUsecase mallCategoryUsecase;//获取商城分类
    private FindGoodsUsecase findGoodsUsecase;//获取发现好货

    /**
     * getRecommendList asks this store for the current user on every call, so a user stored after
     * the presenter was built is still picked up.
     */
    private UserDao userCodeDao;//传用户数据时

    public HomeMallPresenter() {
        getGoodListUsecase = new GetGoodListUsecase();
        recommendGoodListUsecase = new GetRecommendGoodListUsecase();
        getPreferenceUsecase = new GetPreferenceUsecase();
        goodTypeUsecase = new GetGoodTypeUsecase();
        mallCategoryUsecase = new MallCategoryUsecase();
        findGoodsUsecase = new FindGoodsUsecase();
        userCodeDao = UserDaoImpl.getInstance();
    }

    public void getPreferenceGoods() {
        getPreferenceUsecase.execute(new DefaultSubscriber<GoodTypeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // A null error object would throw a NullPointerException when getDesp() is read
                // for the message.
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodTypeEntity entity) {
                getView().showPreferenceGoods(entity);
            }
        });
    }

    public void getGoodType() {
        goodTypeUsecase.execute(new DefaultSubscriber<GoodTypeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodTypeEntity entity) {
                getView().showGoodsType(entity);
            }
        });
    }

    //刷新
    public void refresh(String cateId) {
        getGoodListUsecase.setCategoryId(cateId);
        // The page number is reset to 1 and the result goes to showGoodsRefreshData, not the
        // load-more callback.
        getGoodListUsecase.setPageNo(1);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity entity) {
                getView().showGoodsRefreshData(entity);
            }
        });
    }

    //为你推荐
    public void getRecommendList() {
        // With no stored user the auth code is left alone, so the use case keeps whatever value an
        // earlier call set, or its initial value.
        if (userCodeDao.getUser() != null)
            recommendGoodListUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        recommendGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity entity) {
                // Recommended goods go through the same view method as refresh.
                getView().showGoodsRefreshData(entity);
            }
        });
    }

    //上拉加载更多
    public void loadMore(int pageNo, String cateId) {
        // The caller passes the page number. For example, after refresh loaded page 1, the next
        // scroll passes 2 with the same cateId, and the result goes to showGoodsLoadMoreData.
        getGoodListUsecase.setCategoryId(cateId);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity entity) {
                getView().showGoodsLoadMoreData(entity);
            }
        });
    }

    /**
     * 商品分类
     */
    public void getMallCategory() {
        mallCategoryUsecase.execute(new DefaultSubscriber<MallCategoryEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MallCategoryEntity entity) {
                getView().showMallCategory(entity);
            }
        });
    }

    public void getFindGoods() {
        findGoodsUsecase.execute(new DefaultSubscriber<FindGoodsEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(FindGoodsEntity entity) {
                getView().showFindGoods(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All six subscriptions are cancelled before the base class detaches the view.
        getGoodListUsecase.unsubscribe();
        getPreferenceUsecase.unsubscribe();
        goodTypeUsecase.unsubscribe();
        recommendGoodListUsecase.unsubscribe();
        mallCategoryUsecase.unsubscribe();
        findGoodsUsecase.unsubscribe();
        super.detachView(retainInstance);
    }
}
