/*
 * Drives the order-confirmation screen through three use cases: shipping fee, trade number and
 * address list. Callers set a use case's parameters through the setters, then call the matching
 * get method, and the result or error is routed to ShowOrderConfrimView. Each request is built
 * from whatever values its use case holds when execute runs, so the setters must come first. The
 * constructor copies the stored user's auth code into the trade-number and address-list use cases;
 * the shipping-fee use case is given none. detachView unsubscribes all three so callbacks stop
 * after the view leaves.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.constant.AppConstant;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.GetAddressListUsecase;
import com.ixronex.app.domain.usecase.show.GetExpressfreeUsecase;
import com.ixronex.app.domain.usecase.show.GetTradenoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ExpressfreeEntity;
import com.ixronex.app.model.entity.ShowIdcardEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

import java.util.List;

/**
 * 订单确认页面presenter
 */
public class ShowOrderConfrimPresenter extends BasePresenter<ShowOrderConfrimView> {
    private GetExpressfreeUsecase getExpressfreeUsecase = new GetExpressfreeUsecase();
    private GetTradenoUsecase getTradenoUsecase = new GetTradenoUsecase();
    private GetAddressListUsecase getAddressListUsecase=new GetAddressListUsecase();
    public ShowOrderConfrimPresenter() {
        // The auth code is read once, at construction, so a presenter keeps the code of the user
        // who was stored when it was created.
        String auth_code = UserDaoImpl.getInstance().getUser().auth_code;
        getTradenoUsecase.setAuth_code(auth_code);
        getAddressListUsecase.setAuth_code(auth_code);
    }

    /**
     * The ticket id set here is used only by the shipping-fee request; the trade-number request
     * gets its own copy through setTradeParams.
     */
    public void setTicketsid(String ticketsid) {
        getExpressfreeUsecase.setTicketsid(ticketsid);
    }

    /**
     * The three area codes are replaced together on each call, so the fee is always quoted for one
     * consistent province/city/county set.
     */
    public void setAreaCode(String provincecode,String citycode,String countycode){
        getExpressfreeUsecase.setProvincecode(provincecode);
        getExpressfreeUsecase.setCitycode(citycode);
        getExpressfreeUsecase.setCountycode(countycode);
    }

    /**
     * Quantity is sent as text, built by string concatenation: a buyCnt of 2 becomes "2". The time
     * argument is stored as the play time.
     */
    public void setTradeParams(String did , String dpiId, String ticketsId, String time, int buyCnt) {
        getTradenoUsecase.setDid(did);
        getTradenoUsecase.setDpiid(dpiId);
        getTradenoUsecase.setTicketsid(ticketsId);
        getTradenoUsecase.setPlaytime(time);
        getTradenoUsecase.setQuantity(buyCnt+"");
    }

    public void setAddressId(String addressid){
        getTradenoUsecase.setAddressid(addressid);
    }

    public void setUserInfo(String realname,String mobile){
        getTradenoUsecase.setRealname(realname);
        getTradenoUsecase.setMobile(mobile);
    }

    public void setDatePriceDesc(String dateDesc,String priceDesc){
        getTradenoUsecase.setDateDesc(dateDesc);
        getTradenoUsecase.setPriceDesc(priceDesc);
    }

    /**
     * Identity entries for the people on the order are handed straight to the trade-number use
     * case.
     */
    public void setNameIdInfo(List<ShowIdcardEntity> sfzInfos){

        getTradenoUsecase.setSfzInfos(sfzInfos);
    }

    /**
     * Shows the loading indicator before the request; both the success and the error callback
     * dismiss it.
     */
    public void getTradeno() {
        getView().showLoading();
        getTradenoUsecase.execute(new DefaultSubscriber<TradenoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // checkErrorEntity runs before any view-specific handling of the error.
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                // An error whose code equals AppConstant.ERROR_PAY_NEED opens pending pay orders
                // instead of showing text. Any other error object shows its description. An error
                // entity with no error object only gets checkErrorEntity and the dismissal.
                if (errorResponseEntity.getError()!=null && AppConstant.ERROR_PAY_NEED== errorResponseEntity.getError().getCode()){
                    getView().showPayOrders();
                }else if (errorResponseEntity.getError()!=null){
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }
            }

            @Override
            public void onNext(TradenoDataEntity data) {
                getView().dismissLoading();
                getView().showTradeno(data);
            }
        });
    }

    /**
     * Unlike getTradeno, no loading indicator is shown for the fee request.
     */
    public void getExpressfree() {
        getExpressfreeUsecase.execute(new DefaultSubscriber<ExpressfreeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ExpressfreeEntity data) {
                getView().showExpressfree(data);
            }
        });
    }

    public void getAddressList(){
        getAddressListUsecase.execute(new DefaultSubscriber<ExpressAddressListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ExpressAddressListEntity data) {
                // The whole address list is passed on; picking the default entry is left to the
                // view.
                getView().showDefaultAddress(data);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getExpressfreeUsecase.unsubscribe();
        getTradenoUsecase.unsubscribe();
        getAddressListUsecase.unsubscribe();
    }
}
