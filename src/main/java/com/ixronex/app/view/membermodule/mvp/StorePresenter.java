/*
 * Presenter for a store screen that loads product categories, brand types, a paged product list
 * and the shopping cart, then sends each result or error description to the attached StoreView.
 * Each request runs through its own use case, held for the presenter's lifetime, so values set on
 * a use case persist between calls. The three list methods share one list use case. A refresh
 * overload sets the filters and the page, and loadMore later changes only the page, so a refresh
 * must come first. detachView unsubscribes the use cases.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetGoodBrandTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetShoppingUsecase;
import com.ixronex.app.domain.usecase.member.HomeProductCategoryUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class StorePresenter extends MvpBasePresenter<StoreView> {

    private GetGoodTypeUsecase getGoodTypeUsecase = new GetGoodTypeUsecase();
    private GetGoodBrandTypeUsecase goodBrandTypeUseCase = new GetGoodBrandTypeUsecase();
    private GetGoodListUsecase getGoodListUsecase = new GetGoodListUsecase();
    private GetShoppingUsecase getShoppingUsecase = new GetShoppingUsecase();
    private HomeProductCategoryUsecase productCategoryUseCase = new HomeProductCategoryUsecase();

    /**
     * Read once when the presenter is built and never reloaded; getType uses it, while getShopping
     * looks the user up again.
     */
    private UserTable userTable;


    {
        userTable = UserDaoImpl.getInstance().getUser();
    }

    //获取商品类型
    public void getType() {
        // With no stored user at construction, the category request goes out without an auth code
        // being set.
        if(userTable != null)
            productCategoryUseCase.setAuth_code(userTable.auth_code);
        productCategoryUseCase.execute(new DefaultSubscriber<HomeCategoryEntity>() {
            @Override
            public void onNext(HomeCategoryEntity typeListEntity) {
                getView().showType(typeListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //获取品牌类型
    public void getBrandType() {
        // Unlike getType and getShopping, no auth code is set before the brand-type request.
        goodBrandTypeUseCase.execute(new DefaultSubscriber<GoodBrandTypeDataEntity>() {
            @Override
            public void onNext(GoodBrandTypeDataEntity goodBrandTypeDataEntities) {

                getView().setBrandType(goodBrandTypeDataEntities);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //刷新商品列表（按商品）
    public void refresh(String name, String categoryId, String productId, String subCategoryId, String sortField, boolean asc, int pageNo) {
        // The loading indicator shown here is cleared in both the success callback and the
        // error-response callback.
        getView().showLoading();
        // All seven values are stored on the shared list use case, where loadMore later reuses
        // them. For example, refresh("tea", "5", "9", null, "price", true, 1) followed by
        // loadMore(2) asks for page 2 with name tea, category 5, product 9 and ascending price
        // sort.
        getGoodListUsecase.setName(name);
        getGoodListUsecase.setCategoryId(categoryId);
        getGoodListUsecase.setProductId(productId);
        getGoodListUsecase.setSubCategoryId(subCategoryId);
        getGoodListUsecase.setSortField(sortField);
        getGoodListUsecase.setAsc(asc);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showRefreshData(goodListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //刷新商品列表（搜索功能）
    public void refresh(String name, String categoryId, String subCategoryId, String sortField, boolean asc, int pageNo) {
        // This search overload follows the same flow as the one above, but productId is never set,
        // so the shared use case keeps whatever product id an earlier seven-argument refresh
        // stored.
        getView().showLoading();
        getGoodListUsecase.setName(name);
        getGoodListUsecase.setCategoryId(categoryId);
        getGoodListUsecase.setSubCategoryId(subCategoryId);
        getGoodListUsecase.setSortField(sortField);
        getGoodListUsecase.setAsc(asc);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showRefreshData(goodListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //加载更多
    public void loadMore(int pageno) {
        // Only the page changes here; the name, category, product, sub-category and sort order
        // come from the most recent refresh. Results go to showMoreData instead of
        // showRefreshData.
        getGoodListUsecase.setPageNo(pageno);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showMoreData(goodListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //购物车
    public void getShopping() {
        // The user is read at call time, not from the cached userTable. With no stored user the
        // request goes out without an auth code.
        UserTable user = UserDaoImpl.getInstance().getUser();
        if (user != null) {
            getShoppingUsecase.setAuth_code(user.auth_code);
        }
        getShoppingUsecase.execute(new DefaultSubscriber<ShoppingDataEntity>() {
            @Override
            public void onNext(ShoppingDataEntity shoppingBean) {
                // Cart results go to showShopping; like loadMore, this method dismisses the
                // loading indicator without showing it first.
                getView().dismissLoading();
                getView().showShopping(shoppingBean);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // There is one unsubscribe per use-case field, so a use case added above needs a matching
        // line here.
        getGoodTypeUsecase.unsubscribe();
        productCategoryUseCase.unsubscribe();
        goodBrandTypeUseCase.unsubscribe();
        getGoodListUsecase.unsubscribe();
        getShoppingUsecase.unsubscribe();
    }
}
