/*
 * Feeds a shop screen from five remote queries: the shopping data, a header slide set, good
 * categories, brand types and a paged good list. Each use case is a field created once and reused,
 * so filters set on the good list use case stay in place between calls. The short refresh and
 * loadMore change only page, category and sub-category, and keep any name, product, sort and order
 * values from an earlier full refresh. Shopping and slide errors are ignored; the other queries
 * report the server's error description through showError. detachView cancels all five use cases.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.member.GetGoodBrandTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetShoppingUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class MyShop4Point2Presenter extends BasePresenter<MyShop4Point2View> {

    private GetGoodTypeUsecase getGoodTypeUsecase = new GetGoodTypeUsecase();
    private GetGoodBrandTypeUsecase goodBrandTypeUseCase = new GetGoodBrandTypeUsecase();
    private GetGoodListUsecase getGoodListUsecase = new GetGoodListUsecase();
    private GetShoppingUsecase getShoppingUsecase = new GetShoppingUsecase();
    private AdUseCase adUseCase = new AdUseCase();
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * When no user is stored the auth codes stay unset, so the queries run without one instead of
     * failing here.
     */
    public MyShop4Point2Presenter() {
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        if (userTable != null) {
            getGoodTypeUsecase.setAuth_code(userTable.auth_code);
            goodBrandTypeUseCase.setAuth_code(userTable.auth_code);
            getGoodListUsecase.setAuth_code(userTable.auth_code);
            getShoppingUsecase.setAuth_code(userTable.auth_code);
            adUseCase.setAuth_code(userTable.auth_code);
        }
    }

    public void getShopping() {
        // The user is read again here, so a login that happens after construction still reaches
        // the shopping query.
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        if (userTable != null) {
            getShoppingUsecase.setAuth_code(userTable.auth_code);
        }
        getShoppingUsecase.execute(new DefaultSubscriber<ShoppingDataEntity>() {
            // Errors are dropped silently, so the view keeps whatever it showed before.
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(ShoppingDataEntity shoppingDataEntity) {
                getView().showShopping(shoppingDataEntity);
            }
        });
    }

    public void loadSlide() {
        // The configured city code must be numeric text: "310" becomes 310, while a non-numeric
        // value throws NumberFormatException before any request starts.
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        adUseCase.setType("HEADERPIC");
        adUseCase.setTag("mall");
        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            // A failed slide load is ignored, leaving the view's slides as they were.
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                getView().shoWSlide(slideDataEntity);
            }
        });
    }

    public void getType() {
        getGoodTypeUsecase.execute(new DefaultSubscriber<GoodTypeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodTypeEntity goodTypeEntity) {
                getView().showType(goodTypeEntity);
            }
        });
    }


    public void getBrandType() {
        goodBrandTypeUseCase.execute(new DefaultSubscriber<GoodBrandTypeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodBrandTypeDataEntity goodTypeEntity) {
                getView().setBrandType(goodTypeEntity);
            }
        });
    }

    /**
     * Starts the list again at page 1; here pages begin at 1, while the order and favorites
     * presenters start at 0. The brand id is stored as the sub-category filter.
     */
    public void refresh(String categoryId, String brandID) {
        getGoodListUsecase.setCategoryId(categoryId);
        getGoodListUsecase.setPageNo(1);
        getGoodListUsecase.setSubCategoryId(brandID);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity brandData) {
                getView().showRefreshData(brandData);
            }
        });
    }
    /**
     * Sets every filter on the shared use case, and these values last until the next full refresh.
     * For example, after refresh("tea", "12", null, "3", "price", true, 1), a later loadMore(2,
     * "12", "3") asks for page 2 still named "tea" and sorted by price ascending.
     */
    public void refresh(String name, String categoryId,String productId, String brandID,String sortField,boolean asc,int pageNo) {
        getGoodListUsecase.setName(name);
        getGoodListUsecase.setCategoryId(categoryId);
        getGoodListUsecase.setProductId(productId);
        getGoodListUsecase.setSubCategoryId(brandID);
        getGoodListUsecase.setSortField(sortField);
        getGoodListUsecase.setAsc(asc);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity brandData) {
                getView().showRefreshData(brandData);
            }
        });
    }

    /**
     * Only page, category and sub-category change, so the rest of the search from the last refresh
     * carries over to the appended page.
     */
    public void loadMore(int pageNo, String categoryId, String brandID) {
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.setCategoryId(categoryId);
        getGoodListUsecase.setSubCategoryId(brandID);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity brandData) {
                getView().showMoreData(brandData);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All five use cases are cancelled so no late response calls into the detached view.
        super.detachView(retainInstance);
        getGoodTypeUsecase.unsubscribe();
        goodBrandTypeUseCase.unsubscribe();
        getGoodListUsecase.unsubscribe();
        getShoppingUsecase.unsubscribe();
        adUseCase.unsubscribe();
    }
}
