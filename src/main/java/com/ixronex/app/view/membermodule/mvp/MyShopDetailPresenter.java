/*
 * Loads one product's detail, SKU data, pictures, similar products and the cart for a detail
 * screen, and adds items to the cart, by driving one reusable usecase per request. Each method
 * writes its parameters into a usecase field with setters and then calls execute with a
 * DefaultSubscriber. That subscriber's onNext hands the result to the attached MyShopDetailView,
 * and its onErrorResponse shows the error's description. Because the usecases are fields, a
 * parameter set by one call stays on the object until a later call overwrites it. Calls that need
 * a login read auth_code from the UserDaoImpl singleton's current user at call time, and
 * detachView unsubscribes every usecase.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AddCartUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodDetailUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodPicListUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodSkuUsecase;
import com.ixronex.app.domain.usecase.member.GetShoppingUsecase;
import com.ixronex.app.domain.usecase.member.GetSimilarityGoodListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodDetailEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodPicListEntity;
import com.ixronex.app.model.entity.GoodSkuEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MyShopDetailPresenter extends MvpBasePresenter<MyShopDetailView> {

    /**
     * One usecase per request kind, created with the presenter and reused for every call; each one
     * must also be unsubscribed in detachView.
     */
    private GetGoodDetailUsecase getGoodDetailUsecase = new GetGoodDetailUsecase();
    private GetGoodSkuUsecase  getGoodSkuUsecase = new GetGoodSkuUsecase();
    private GetGoodPicListUsecase getGoodPicListUsecase = new GetGoodPicListUsecase();
    private GetShoppingUsecase getShoppingUsecase = new GetShoppingUsecase();
    private AddCartUsecase addCartUsecase = new AddCartUsecase();
    private GetSimilarityGoodListUsecase similarityGoodListUsecase = new GetSimilarityGoodListUsecase();

    /**
     * This is the only request here that shows the loading indicator itself; both callbacks
     * dismiss it, so it is hidden whether the detail arrives or the server reports an error.
     */
    public void getGoodDetail(int productId){
        getView().showLoading();
        getGoodDetailUsecase.setProductId(productId);
        getGoodDetailUsecase.execute(new DefaultSubscriber<GoodDetailEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodDetailEntity goodDetailEntity) {
                getView().dismissLoading();
                getView().showDetail(goodDetailEntity);
            }
        });
    }

    /**
     * Unlike getGoodDetail, this neither shows nor dismisses loading; a failure reaches the view
     * only through showError.
     */
    public void getGoodSku(int productId){
        getGoodSkuUsecase.setProductId(productId);
        getGoodSkuUsecase.execute(new DefaultSubscriber<GoodSkuEntity>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodSkuEntity goodSkuEntity) {
                getView().getSkuSuccess(goodSkuEntity);
            }
        });
    }

    /**
     * The callbacks are declared in the opposite order to the other methods, but the behaviour is
     * the same: the result goes to getGoodPicListSuccess and the error description goes to
     * showError.
     */
    public void getGoodPicList(int productId){
        getGoodPicListUsecase.setProductId(productId);
        getGoodPicListUsecase.execute(new DefaultSubscriber<GoodPicListEntity>() {
            @Override
            public void onNext(GoodPicListEntity goodPicListEntity) {
                getView().getGoodPicListSuccess(goodPicListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }



    /**
     * Takes no arguments because auth_code comes from the stored user. It dismisses loading on
     * both outcomes but does not show it.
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
     * Sets auth_code, skuId and qty in turn before execute, because execute sends whatever values
     * the shared usecase holds; the returned string is passed unchanged to addCartSuccess.
     */
    public void addCart(int skuId, int qty){
        addCartUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        addCartUsecase.setSkuId(skuId);
        addCartUsecase.setQty(qty);
        addCartUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(String s) {
                getView().addCartSuccess(s);
            }
        });
    }

    /**
     * Takes the product id as a String, unlike the int ids above, and passes the resulting list to
     * showGoodsRefreshData.
     */
    public void getSimilarityList(String productId){
        similarityGoodListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        similarityGoodListUsecase.setProductId(productId);
        similarityGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showGoodsRefreshData(goodListEntity);
            }
        });
    }

    /**
     * Lets the Mosby superclass detach first, then unsubscribes all six usecases; a usecase field
     * added above needs a matching line here.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getGoodDetailUsecase.unsubscribe();
        getGoodSkuUsecase.unsubscribe();
        getShoppingUsecase.unsubscribe();
        addCartUsecase.unsubscribe();
        getGoodPicListUsecase.unsubscribe();
        similarityGoodListUsecase.unsubscribe();
    }
}
