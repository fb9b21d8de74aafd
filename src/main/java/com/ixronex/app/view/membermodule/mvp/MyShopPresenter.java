/*
 * Drives a product list screen: category and brand filters, a filtered, sorted and paged product
 * list, and the current user's cart. Every method follows the same shape, setting parameters on a
 * usecase field and executing it with a DefaultSubscriber that forwards the result or the error
 * description to MyShopView. Both refresh overloads and loadMore share one product list usecase.
 * The filters written by the last refresh therefore stay on it, and loadMore changes only the page
 * number. detachView unsubscribes all four usecases.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetGoodBrandTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodTypeUsecase;
import com.ixronex.app.domain.usecase.member.GetShoppingUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MyShopPresenter extends MvpBasePresenter<MyShopView> {

    /**
     * Each usecase is created once and reused, so its setter values persist between calls.
     */
    private GetGoodTypeUsecase getGoodTypeUsecase = new GetGoodTypeUsecase();
    private GetGoodBrandTypeUsecase goodBrandTypeUseCase = new GetGoodBrandTypeUsecase();
    private GetGoodListUsecase getGoodListUsecase = new GetGoodListUsecase();
    private GetShoppingUsecase getShoppingUsecase = new GetShoppingUsecase();

    /**
     * No parameters are set, so every call sends the same request.
     */
    public void getType(){
        getGoodTypeUsecase.execute(new DefaultSubscriber<GoodTypeEntity>(){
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

    public void getBrandType(){
        goodBrandTypeUseCase.execute(new DefaultSubscriber<GoodBrandTypeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodBrandTypeDataEntity goodBrandTypeDataEntity) {
                getView().setBrandType(goodBrandTypeDataEntity);
            }
        });
    }

    /**
     * Writes every list filter except the product id into the shared usecase, shows loading before
     * the request and dismisses it on either outcome. The product id is not reset here, so after
     * the seven-argument overload is called with "42", a call to this overload still sends "42".
     */
    public void refresh(String productName, String productTypeId, String productBrandId, String sortField, boolean flag, int pageNo){
        getView().showLoading();
        getGoodListUsecase.setName(productName);
        getGoodListUsecase.setCategoryId(productTypeId);
        getGoodListUsecase.setSubCategoryId(productBrandId);
        getGoodListUsecase.setSortField(sortField);
        // flag is passed as the ascending setting for sortField.
        getGoodListUsecase.setAsc(flag);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity data) {
                getView().dismissLoading();
                getView().showRefreshData(data);
            }
        });
    }

    /**
     * Same as the six-argument refresh, with productId also written to the usecase.
     */
    public void refresh(String productName, String productTypeId, String productId, String productBrandId, String sortField, boolean flag, int pageNo){
        getView().showLoading();
        getGoodListUsecase.setName(productName);
        getGoodListUsecase.setCategoryId(productTypeId);
        getGoodListUsecase.setProductId(productId);
        getGoodListUsecase.setSubCategoryId(productBrandId);
        getGoodListUsecase.setSortField(sortField);
        getGoodListUsecase.setAsc(flag);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity data) {
                getView().dismissLoading();
                getView().showRefreshData(data);
            }
        });
    }

    /**
     * Changes only the page number, so it must follow a refresh. For example, a refresh with
     * pageNo 1 followed by loadMore(2) asks for page 2 with that refresh's name, category, brand
     * and sort. Results go to showMoreData rather than showRefreshData, and loading is dismissed
     * without having been shown here.
     */
    public void loadMore(int pageNo){
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity data) {
                getView().dismissLoading();
                getView().showMoreData(data);
            }
        });
    }

    /**
     * Reads auth_code from the stored user on every call, and dismisses loading on both outcomes
     * without showing it.
     */
    public void getShopping(){
        getShoppingUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        getShoppingUsecase.execute(new DefaultSubscriber<ShoppingDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShoppingDataEntity shoppingDataEntity) {
                getView().dismissLoading();
                getView().showShopping(shoppingDataEntity);
            }
        });
    }

    /**
     * Unsubscribes all four usecases after the Mosby superclass detaches the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getGoodTypeUsecase.unsubscribe();
        goodBrandTypeUseCase.unsubscribe();
        getGoodListUsecase.unsubscribe();
        getShoppingUsecase.unsubscribe();
    }
}
