/*
 * Backs an order-confirmation screen for two kinds of checkout: a single product (the Good
 * methods) and a set of cart items (the Shop methods). Its methods cover loading the address list,
 * fetching the shipping fee for a province code and requesting a trade number. Both fee paths
 * report through showExpressfree, and both trade paths report through showTradeno. Five use cases
 * are held as fields and reused, so each call overwrites its parameters on the matching instance.
 * All five are unsubscribed together when the view detaches.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.constant.AppConstant;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetGoodExpressfreeUsecase;
import com.ixronex.app.domain.usecase.member.GetGoodTradenoUsecase;
import com.ixronex.app.domain.usecase.member.GetShopExpressfreeUsecase;
import com.ixronex.app.domain.usecase.member.GetShopTradenoUsecase;
import com.ixronex.app.domain.usecase.show.GetAddressListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShopGoodOrderConfrimPresenter extends MvpBasePresenter<ShopGoodOrderConfrimView> {

    private GetAddressListUsecase getAddressListUsecase;
    private GetGoodExpressfreeUsecase getGoodExpressfreeUsecase;
    private GetGoodTradenoUsecase getGoodTradenoUsecase;
    private GetShopExpressfreeUsecase getShopExpressfreeUsecase;
    private GetShopTradenoUsecase getShopTradenoUsecase;

    public ShopGoodOrderConfrimPresenter(){
        getAddressListUsecase = new GetAddressListUsecase();
        getGoodExpressfreeUsecase = new GetGoodExpressfreeUsecase();
        getGoodTradenoUsecase = new GetGoodTradenoUsecase();
        getShopExpressfreeUsecase = new GetShopExpressfreeUsecase();
        getShopTradenoUsecase = new GetShopTradenoUsecase();

        // One auth code, read at construction, is given to the address use case and to both
        // trade-number use cases.
        String authCode = UserDaoImpl.getInstance().getUser().auth_code;
        getAddressListUsecase.setAuth_code(authCode);
        getGoodTradenoUsecase.setAuth_code(authCode);
        getShopTradenoUsecase.setAuth_code(authCode);
    }

    /**
     * The whole address list entity goes to showDefaultAddress; the presenter does no selection of
     * its own.
     */
    public void getAddressList(){
        getAddressListUsecase.execute(new DefaultSubscriber<ExpressAddressListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ExpressAddressListEntity data) {
                getView().showDefaultAddress(data);
            }
        });
    }

    /**
     * The single-product fee depends on the product id, quantity and province code. The result
     * arrives as a string rather than a number and is passed unchanged to showExpressfree.
     */
    public void getGoodExpressfree(int productId,int qty,String provincecode){
        getGoodExpressfreeUsecase.setProductId(productId);
        getGoodExpressfreeUsecase.setQty(qty);
        getGoodExpressfreeUsecase.setProvincecode(provincecode);
        getGoodExpressfreeUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(String expressFree) {
                getView().showExpressfree(expressFree);
            }
        });
    }

    /**
     * All nine arguments are copied onto the use case on every call, so no value from an earlier
     * order stays on it.
     */
    public void getGoodTradeno(int productId,int skuId,String addressid,int qty,String memberRemark,String mobile
    ,String deliverydate,String deliveryhour,String birthdaytxt){
        // Loading shows before the request and is dismissed on both the success path and the error
        // path.
        getView().showLoading();
            getGoodTradenoUsecase.setProductId(productId);
        getGoodTradenoUsecase.setSkuId(skuId);
        getGoodTradenoUsecase.setAddressid(addressid);
        getGoodTradenoUsecase.setQty(qty);
        getGoodTradenoUsecase.setMemberRemark(memberRemark);
        getGoodTradenoUsecase.setMobile(mobile);
        getGoodTradenoUsecase.setDeliverydate(deliverydate);
        getGoodTradenoUsecase.setDeliveryhour(deliveryhour);
        getGoodTradenoUsecase.setBirthdaytxt(birthdaytxt);
        getGoodTradenoUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                // Error code AppConstant.ERROR_PAY_NEED is routed to showPayOrders instead of a
                // message. Any other error shows its description. An error response with no error
                // object only closes the loading indicator.
                if (errorResponseEntity.getError() != null && AppConstant.ERROR_PAY_NEED==errorResponseEntity.getError().getCode()) {
                    getView().showPayOrders();
                } else if (errorResponseEntity.getError() != null) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }
            }

            @Override
            public void onNext(String data) {
                getView().dismissLoading();
                // On success the trade number string goes to showTradeno, which the cart path also
                // uses.
                getView().showTradeno(data);
            }
        });
    }

    /**
     * The cart fee is computed from a cart item id string plus the province code; the ids are
     * logged at debug level first.
     */
    public void getShopExpressfree(String cartItemIds,String provincecode){
        Log.d("ShoporesenterTAG","cartItemIds="+cartItemIds);
        getShopExpressfreeUsecase.setCartItemIds(cartItemIds);
        getShopExpressfreeUsecase.setProvincecode(provincecode);
        getShopExpressfreeUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(String expressFree) {
                getView().showExpressfree(expressFree);
            }
        });

    }

    /**
     * Cart checkout mirrors getGoodTradeno but identifies items by cartItemIds instead of product,
     * SKU and quantity. All seven arguments are set on each call.
     */
    public void getShopTradeno(String cartItemIds,String addressid,String memberRemark,String mobile,String deliverydate,String deliveryhour,String birthdaytxt){
        getView().showLoading();
        getShopTradenoUsecase.setCartItemIds(cartItemIds);
        getShopTradenoUsecase.setAddressid(addressid);
        getShopTradenoUsecase.setMemberRemark(memberRemark);
        getShopTradenoUsecase.setDeliverydate(deliverydate);
        getShopTradenoUsecase.setDeliveryhour(deliveryhour);
        getShopTradenoUsecase.setBirthdaytxt(birthdaytxt);
        getShopTradenoUsecase.setMobile(mobile);
        getShopTradenoUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                // Uses the same routing as the single-product path: ERROR_PAY_NEED opens the
                // pay-orders view, other errors show their text, and a missing error object shows
                // nothing.
                if (errorResponseEntity.getError() != null && AppConstant.ERROR_PAY_NEED==errorResponseEntity.getError().getCode()) {
                    getView().showPayOrders();
                } else if (errorResponseEntity.getError() != null) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }
            }

            @Override
            public void onNext(String data) {
                getView().dismissLoading();
                getView().showTradeno(data);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All five use cases are unsubscribed after the view detaches, whether or not each one was
        // executed.
        super.detachView(retainInstance);
        getAddressListUsecase.unsubscribe();
        getGoodExpressfreeUsecase.unsubscribe();
        getGoodTradenoUsecase.unsubscribe();
        getShopExpressfreeUsecase.unsubscribe();
        getShopTradenoUsecase.unsubscribe();
    }
}
