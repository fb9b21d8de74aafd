/*
 * Runs the diamond top-up screen. loadInitData fetches the chargeable items while a progress
 * dialog shows, and the two payment methods each take an amount string. The WeChat path asks the
 * server for signed prepay fields, copies them with the app id into a PayParamEntity, and hands it
 * to the WeChat client if the client is installed; otherwise it shows a message. The Alipay path
 * asks the server for order data and builds a BizContentEntity from it. It runs the Alipay call on
 * a new thread and handles the result on the main thread, posting PaySuccessEvent(true) on
 * success.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.app.Activity;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.recharge.AlipayUseCase;
import com.ixronex.app.domain.usecase.recharge.GetRechargeInitDataUseCase;
import com.ixronex.app.domain.usecase.recharge.WeChatUseCase;
import com.ixronex.app.model.entity.AlipayDataEntity;
import com.ixronex.app.model.entity.ChargeItemsDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.WeChatPayEntity;
import com.ixronex.app.sdk.alipay.AlipayAction;
import com.ixronex.app.sdk.alipay.BizContentEntity;
import com.ixronex.app.sdk.alipay.PayResult;
import com.ixronex.app.sdk.wechat.PayParamEntity;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.view.accountmodule.event.PaySuccessEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiamondRechargePresenter extends MvpBasePresenter<DiamondRechargeView> {
    private GetRechargeInitDataUseCase getRechargeInitDataUseCase = new GetRechargeInitDataUseCase();
    private AlipayUseCase alipayUseCase = new AlipayUseCase();
    private WeChatUseCase weChatUseCase = new WeChatUseCase();
    private WeChatAction weChatAction = WeChatAction.getInstance();
    private AlipayAction alipayAction =  AlipayAction.getInstance();
    /**
     * The DAO is kept rather than a cached user, so each payment reads the auth code at the moment
     * it is called.
     */
    private UserDao userCodeDao = UserDaoImpl.getInstance();


    public void loadInitData(){
        getView().showDialog();
        // onNext and onErrorResponse both close the dialog before showing their result.
        getRechargeInitDataUseCase.execute(new DefaultSubscriber<ChargeItemsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dissmissDilaog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ChargeItemsDataEntity chargeItemsDataEntity) {
                getView().dissmissDilaog();
                getView().showInitData(chargeItemsDataEntity);
            }
        });
    }


    /**
     * The amount is passed on unchanged. The server's reply supplies the nonce, sign, timestamp,
     * partner id and prepay id.
     */
    public void wechatPay(String amount) {
        weChatUseCase.setAmount(amount);
        weChatUseCase.setAuth_code(userCodeDao.getUser().auth_code);
        weChatUseCase.execute(new DefaultSubscriber<WeChatPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(WeChatPayEntity weChatPayEntity) {
                PayParamEntity payParamEntity = new PayParamEntity();
                // The app id comes from a constant; the other five fields are copied from the
                // server reply.
                payParamEntity.setAppId(AppConstant.WECHAT_APP_ID);
                payParamEntity.setNonceStr(weChatPayEntity.getNoncestr());
                payParamEntity.setSign(weChatPayEntity.getSign());
                payParamEntity.setTimeStamp(weChatPayEntity.getTimestamp());
                payParamEntity.setPartnerId(weChatPayEntity.getPartnerid());
                payParamEntity.setPrepayId(weChatPayEntity.getPrepayid());
                // The client is checked before paying. This method does not read a result from pay
                // and does not post PaySuccessEvent.
                if (weChatAction.isWXAppInstalledAndSupported()) {
                    weChatAction.pay(payParamEntity);
                }else {
                    getView().showMessage("请先安装微客户端");
                }
            }
        });
    }

    /**
     * On success from the server, this calls the private overload below with the same Activity,
     * which is why activity is final.
     */
    public void alipayPay(final Activity activity,String amount){
        alipayUseCase.setAmount(amount);
        alipayUseCase.setAuth_code(userCodeDao.getUser().auth_code);
        alipayUseCase.execute(new DefaultSubscriber<AlipayDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(AlipayDataEntity alipayDataEntity) {
                alipayPay(activity, alipayDataEntity);
            }
        });

    }

    /**
     * Maps the server's order fields onto the request body. The price is turned into text by
     * string concatenation.
     */
    private void alipayPay(Activity activity, AlipayDataEntity alipayDataEntity) {
        BizContentEntity bizContentEntity = new BizContentEntity();
        bizContentEntity.setBody(alipayDataEntity.getBody());
        bizContentEntity.setTimeout_express("30m");
        bizContentEntity.setSubject(alipayDataEntity.getSubject());
        bizContentEntity.setOut_trade_no(alipayDataEntity.getTradeNo());
        bizContentEntity.setTotal_amount(alipayDataEntity.getPrice()+"");
        // The pay work runs on a fresh thread, and the callback runs on the main thread, where the
        // getView() calls update the UI.
        alipayAction.pay(activity,bizContentEntity,alipayDataEntity.getNotifyUrl())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 receives an Object, which is cast to PayResult; any
                        // other emitted type would throw ClassCastException.
                        PayResult payResult =(PayResult) o;
                        // "9000" is the Alipay status for a successful payment
                        if (payResult.getResultStatus().equals("9000")) {
                            getView().showMessage("支付成功！");
                            // Success reaches other subscribers through this event, in addition to
                            // the message shown here.
                            EventBus.getDefault().post(new PaySuccessEvent(true));
                        }else {
                            getView().showMessage("支付失败！");
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels only the pending init-data request.
        getRechargeInitDataUseCase.unsubscribe();
    }
}
