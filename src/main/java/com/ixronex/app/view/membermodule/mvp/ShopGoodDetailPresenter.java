/*
 * Adds a product SKU to the cart and reports to the detail view either the server's string result
 * or the error description. The use case is created once, but the auth code, SKU id and quantity
 * are all set again on every addCart call.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AddCartUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShopGoodDetailPresenter extends MvpBasePresenter<ShopGoodDetailView> {

    private AddCartUsecase addCartUsecase;

    public ShopGoodDetailPresenter(){
        addCartUsecase = new AddCartUsecase();
    }

    public void addCart(int skuId,int qty){
        // Reading the auth code here, not in the constructor, means each add uses the user stored
        // at the time of the call.
        addCartUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        addCartUsecase.setSkuId(skuId);
        addCartUsecase.setQty(qty);
        addCartUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(String cartResult) {
                getView().addCartSuccess(cartResult);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        addCartUsecase.unsubscribe();
    }

}
