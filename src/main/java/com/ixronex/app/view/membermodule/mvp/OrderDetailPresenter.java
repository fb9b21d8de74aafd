/*
 * Drives an order-detail screen: it loads the order, its remaining pay time, coupon count,
 * activity list and pay methods from server use cases, and runs payment through several channels,
 * reporting each outcome to an OrderDetailView. The constructor builds every use case and gives
 * each the stored user's auth code. setTradeno then points the order-bound use cases at one trade
 * number, so later load, modify and pay calls act on the last number set there. Each public method
 * configures one use case, executes it with a DefaultSubscriber, and maps onErrorResponse and
 * onNext onto view calls. detachView unsubscribes every use case together.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.app.Activity;
import android.util.Log;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.GetCouponListUsecase;
import com.ixronex.app.domain.usecase.member.AlipayPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.BocomPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.CancelOrderUsecase;
import com.ixronex.app.domain.usecase.member.GetOrderUsecase;
import com.ixronex.app.domain.usecase.member.GetPayRemainUsecase;
import com.ixronex.app.domain.usecase.member.GetSpactivityDetailUsecase;
import com.ixronex.app.domain.usecase.member.GetSpactivityListUsecase;
import com.ixronex.app.domain.usecase.member.MemberMineInfoUsecase;
import com.ixronex.app.domain.usecase.member.ModifyOrderUsecase;
import com.ixronex.app.domain.usecase.member.ModifyVipUsecase;
import com.ixronex.app.domain.usecase.member.OrderPayMethodUsecase;
import com.ixronex.app.domain.usecase.member.VipAlipayPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.VipPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.VipWeChatPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.VipYinLianPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.WeChatPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.YinLianPayOrderUsecase;
import com.ixronex.app.domain.usecase.member.ZeroPayOrderUsecase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AlipayDataEntity;
import com.ixronex.app.model.entity.BocomPayEntity;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.OrderDetailDataEntity;
import com.ixronex.app.model.entity.OrderPayMethodEntity;
import com.ixronex.app.model.entity.RemainingDataEntity;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.model.entity.SpactivityDetailEntity;
import com.ixronex.app.model.entity.WeChatPayEntity;
import com.ixronex.app.model.entity.YinLianDataEntity;
import com.ixronex.app.model.entity.ZeroPayEntity;
import com.ixronex.app.sdk.alipay.AlipayAction;
import com.ixronex.app.sdk.alipay.BizContentEntity;
import com.ixronex.app.sdk.wechat.PayParamEntity;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.unionpay.UPPayAssistEx;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getView and checkErrorEntity come from BasePresenter; every onErrorResponse in this class passes
 * its error to checkErrorEntity before any view-specific reporting, so shared error handling lives
 * in one place.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * One use case per server request. Per-call values such as the movie flag, pay password, pay
     * method, card numbers or spid are set on the use case immediately before its execute, so each
     * call reflects the view's state at that moment.
     */
    private GetPayRemainUsecase getPayRemainUsecase;
    private GetOrderUsecase getOrderUsecase;
    private AlipayPayOrderUsecase alipayPayOrderUsecase;
    private WeChatPayOrderUsecase weChatPayOrderUsecase;
    private YinLianPayOrderUsecase yinLianPayOrderUsecase;
    private ZeroPayOrderUsecase zeroPayOrderUsecase;
    private VipPayOrderUsecase vipPayOrderUsecase;
    private VipAlipayPayOrderUsecase vipAlipayPayOrderUsecase;
    private VipWeChatPayOrderUsecase vipWeChatPayOrderUsecase;
    private VipYinLianPayOrderUsecase vipYinLianPayOrderUsecase;
    private BocomPayOrderUsecase bocomPayOrderUsecase;
    private ModifyOrderUsecase modifyOrderUsecase;
    private ModifyVipUsecase modifyVipUsecase;
    private GetCouponListUsecase getCouponListUsecase;

    private GetSpactivityListUsecase getSpactivityListUsecase;
    private GetSpactivityDetailUsecase getSpactivityDetailUsecase;
    private OrderPayMethodUsecase orderPayMethodUsecase;
    private CancelOrderUsecase cancelOrderUsecase;
    private MemberMineInfoUsecase memberMineInfoUsecase;
    /**
     * Source of the auth code; it is read only in the constructor.
     */
    private UserDao userCodeDao;

    /**
     * Both are obtained through getInstance, so this presenter shares them with any other code
     * that uses the same singletons.
     */
    private WeChatAction weChatAction;
    private AlipayAction alipayAction;

    public OrderDetailPresenter(){
        getPayRemainUsecase = new GetPayRemainUsecase();
        getOrderUsecase = new GetOrderUsecase();
        alipayPayOrderUsecase = new AlipayPayOrderUsecase();
        weChatPayOrderUsecase = new WeChatPayOrderUsecase();
        yinLianPayOrderUsecase = new YinLianPayOrderUsecase();
        zeroPayOrderUsecase = new ZeroPayOrderUsecase();
        vipPayOrderUsecase = new VipPayOrderUsecase();
        vipAlipayPayOrderUsecase = new VipAlipayPayOrderUsecase();
        vipWeChatPayOrderUsecase = new VipWeChatPayOrderUsecase();
        vipYinLianPayOrderUsecase = new VipYinLianPayOrderUsecase();
        bocomPayOrderUsecase = new BocomPayOrderUsecase();
        modifyOrderUsecase = new ModifyOrderUsecase();
        modifyVipUsecase = new ModifyVipUsecase();
        getCouponListUsecase = new GetCouponListUsecase();
        getSpactivityListUsecase = new GetSpactivityListUsecase();
        getSpactivityDetailUsecase = new GetSpactivityDetailUsecase();
        orderPayMethodUsecase = new OrderPayMethodUsecase();
        cancelOrderUsecase = new CancelOrderUsecase();
        memberMineInfoUsecase = new MemberMineInfoUsecase();
        userCodeDao = UserDaoImpl.getInstance();

        weChatAction = WeChatAction.getInstance();
        alipayAction = AlipayAction.getInstance();

        // The auth code is read once here and passed to each use case, so the use cases hold the
        // code that was current when the presenter was built; a new presenter is needed to pick up
        // a different user.
        getPayRemainUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        getOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        alipayPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        weChatPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        yinLianPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        bocomPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        modifyOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        modifyVipUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        getCouponListUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        zeroPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        vipPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        vipAlipayPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        vipWeChatPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        vipYinLianPayOrderUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        getSpactivityListUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        getSpactivityDetailUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        orderPayMethodUsecase.setAuth_coded(userCodeDao.getUser().auth_code);
        cancelOrderUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        memberMineInfoUsecase.setAuth_code(userCodeDao.getUser().auth_code);
    }

    /**
     * Every order-bound use case gets the same trade number; memberMineInfoUsecase is not given
     * one, so updateBaseInfo works without setTradeno. Calling this again retargets all the listed
     * use cases at once.
     */
    public void setTradeno(String tradeno){
        getPayRemainUsecase.setTradeno(tradeno);
        getOrderUsecase.setTradeno(tradeno);
        alipayPayOrderUsecase.setTradeno(tradeno);
        weChatPayOrderUsecase.setTradeno(tradeno);
        yinLianPayOrderUsecase.setTradeno(tradeno);
        bocomPayOrderUsecase.setTradeno(tradeno);
        modifyOrderUsecase.setTradeno(tradeno);
        modifyVipUsecase.setTradeno(tradeno);
        getCouponListUsecase.setTradeno(tradeno);
        zeroPayOrderUsecase.setTradeno(tradeno);
        vipPayOrderUsecase.setTradeno(tradeno);
        vipAlipayPayOrderUsecase.setTradeno(tradeno);
        vipWeChatPayOrderUsecase.setTradeno(tradeno);
        vipYinLianPayOrderUsecase.setTradeno(tradeno);
        getSpactivityListUsecase.setTradeno(tradeno);
        getSpactivityDetailUsecase.setTradeno(tradeno);
        orderPayMethodUsecase.setTradeno(tradeno);
        cancelOrderUsecase.setTradeno(tradeno);
    }

    /**
     * The MemberDataEntity result is not read; any successful response just triggers
     * updateUseInfo, which refreshes the stored user through MemberManger.
     */
    public void updateBaseInfo() {
        memberMineInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberDataEntity memberDataEntity) {
                updateUseInfo();
            }
        });
    }
    //load order
    public void loadOrder(){
        // The loading indicator is dismissed in both the error and success callbacks, so it does
        // not stay on screen after either outcome.
        getView().showLoading();
        getOrderUsecase.execute(new DefaultSubscriber<OrderDetailDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().dismissLoading();
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(OrderDetailDataEntity orderDetailDataEntity) {
                getView().dismissLoading();
                getView().showOrderInfo(orderDetailDataEntity);
            }
        });

    }

    /**
     * No loading indicator here; the view receives the RemainingDataEntity as-is through
     * showReamin and does its own display.
     */
    public void getRemainTime(){
        getPayRemainUsecase.execute(new DefaultSubscriber<RemainingDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(RemainingDataEntity remainingDataEntity) {
                getView().showReamin(remainingDataEntity);

            }
        });
    }
    /**
     * Only the available-coupon count from the response reaches the view, not the coupon items
     * themselves.
     */
    public void getAvailableCouponListUsecase(){
        // Page and page size are fixed on every call: page_no 0 with 50 per page.
        getCouponListUsecase.setPage_no(0);
        getCouponListUsecase.setPer(50);
        getCouponListUsecase.execute(new DefaultSubscriber<CouponDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                // The message is shown only when the error carries a body, but
                // showCouponCountError runs in either case so the view always leaves its
                // coupon-count state.
                if(error.getError()!=null){
                    getView().showMessage(error.getError().getDesp());
                }
                getView().showCouponCountError();
            }
            @Override
            public void onNext(CouponDataEntity couponDataEntity) {
                Log.d("OrderDeatailPre",""+couponDataEntity.getAvailable());
                getView().showCouponCount(couponDataEntity.getAvailable());
            }
        });
    }

    /**
     * Failures are passed only to checkErrorEntity; the view gets no message, so a failed list
     * just leaves the activity list unshown.
     */
    public void getSpactivityList(){
        getSpactivityListUsecase.execute(new DefaultSubscriber<SpactivitieListDataEntity>() {
            @Override
            public void onNext(SpactivitieListDataEntity spactivityListEntity) {
                getView().showSpactivityList(spactivityListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
            }
        });
    }

    /**
     * The spid must be set before execute because the use case reads it when the request runs; as
     * with the list, errors show no message.
     */
    public void getSpactivityDetail(String spid){
        getSpactivityDetailUsecase.setSpid(spid);
        getSpactivityDetailUsecase.execute(new DefaultSubscriber<SpactivityDetailEntity>() {
            @Override
            public void onNext(SpactivityDetailEntity spactivityDetailEntity) {
                getView().setSpactivityDetail(spactivityDetailEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
            }
        });
    }

    /**
     * The movie flag and pay password are read from the view at call time. This method never calls
     * paySuccess; on success it only hands the server's prepay data to WeChatAction.
     */
    public void wechatPay(boolean movie){
        weChatPayOrderUsecase.setMovie(movie);
        weChatPayOrderUsecase.setPaypass(getView().getPassword());
        weChatPayOrderUsecase.execute(new DefaultSubscriber<WeChatPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }

            @Override
            public void onNext(WeChatPayEntity weChatPayEntity) {
                // Nonce, sign, timestamp, partner id and prepay id all come from the server
                // response, while the app id comes from AppConstant, so the client-side id must
                // match the one the server signed for.
                PayParamEntity payParamEntity = new PayParamEntity();
                payParamEntity.setAppId(AppConstant.WECHAT_APP_ID);
                payParamEntity.setNonceStr(weChatPayEntity.getNoncestr());
                payParamEntity.setSign(weChatPayEntity.getSign());
                payParamEntity.setTimeStamp(weChatPayEntity.getTimestamp());
                payParamEntity.setPartnerId(weChatPayEntity.getPartnerid());
                payParamEntity.setPrepayId(weChatPayEntity.getPrepayid());

                // If the client app is missing or unsupported, no payment starts and a fixed
                // message is shown instead.
                if (weChatAction.isWXAppInstalledAndSupported()) {
                    weChatAction.pay(payParamEntity);
                }else{
                    getView().showMessage("请先安装微客户端");
                }

            }
        });
    }

    /**
     * Public entry for this channel; onNext forwards the server data and the caller's Activity to
     * the private alipayPay overload, which starts the SDK payment and reports the result.
     */
    public void alipayPay(Activity activity, boolean movie){
        alipayPayOrderUsecase.setMovie(movie);
        alipayPayOrderUsecase.setPaypass(getView().getPassword());
        alipayPayOrderUsecase.execute(new DefaultSubscriber<AlipayDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(AlipayDataEntity alipayDataEntity) {
                alipayPay(activity,alipayDataEntity);
            }
        });
    }

    /**
     * Shared by every pay method's error path. Example: an error whose code is 102 makes the view
     * call showNoPayPassword with no text message; any other code, say 500, shows the server's
     * desp string.
     */
    private void showPayError(ErrorResponseEntity error) {
        if (error.getError().getCode() == 102) {
            getView().showNoPayPassword();
        } else {
            getView().showMessage(error.getError().getDesp());
        }
    }

    /**
     * Same pattern as the other channels, but success hands the server's transaction number from
     * getTn to UPPayAssistEx.startPay together with the caller's Activity; the two null arguments
     * and "00" are passed unchanged on every call.
     */
    public void yinLianPay(Activity activity, boolean movie){
        yinLianPayOrderUsecase.setMovie(movie);
        yinLianPayOrderUsecase.setPaypass(getView().getPassword());
        yinLianPayOrderUsecase.execute(new DefaultSubscriber<YinLianDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(YinLianDataEntity yinLianDataEntity) {
                UPPayAssistEx.startPay(activity, null, null, yinLianDataEntity.getTn(), "00");
            }
        });
    }
    /**
     * Needs no external client: a successful server response is treated as a completed payment and
     * goes straight to paySuccess.
     */
    public void zeroPay(boolean movie){
        zeroPayOrderUsecase.setMovie(movie);
        zeroPayOrderUsecase.setPaypass(getView().getPassword());
        zeroPayOrderUsecase.execute(new DefaultSubscriber<ZeroPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(ZeroPayEntity data) {
                getView().paySuccess();
            }
        });
    }

    /**
     * The vip variants also read getVipPaymethod from the view before executing. This one finishes
     * on the server, so an EmptyDataEntity success goes straight to paySuccess.
     */
    public void vipPay(boolean movie){
        vipPayOrderUsecase.setMovie(movie);
        String vipPaymethod = getView().getVipPaymethod();
        vipPayOrderUsecase.setPaymethod(vipPaymethod);
        vipPayOrderUsecase.setPaypass(getView().getPassword());
        vipPayOrderUsecase.execute(new DefaultSubscriber<EmptyDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(EmptyDataEntity data) {
                getView().paySuccess();
            }
        });
    }

    /**
     * Vip form of alipayPay; it adds the view's vip pay method and then shares the private
     * alipayPay overload for the SDK step.
     */
    public void vipAliPay(Activity activity,boolean movie){
        vipAlipayPayOrderUsecase.setMovie(movie);
        String vipPaymethod = getView().getVipPaymethod();
        vipAlipayPayOrderUsecase.setPaymethod(vipPaymethod);
        vipAlipayPayOrderUsecase.setPaypass(getView().getPassword());
        vipAlipayPayOrderUsecase.execute(new DefaultSubscriber<AlipayDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(AlipayDataEntity data) {
                alipayPay(activity,data);
            }
        });
    }

    /**
     * Vip form of wechatPay; builds the same PayParamEntity from the response and applies the same
     * installed-client check.
     */
    public void vipWechatPay(boolean movie){
        vipWeChatPayOrderUsecase.setMovie(movie);
        String vipPaymethod = getView().getVipPaymethod();
        vipWeChatPayOrderUsecase.setPaymethod(vipPaymethod);
        vipWeChatPayOrderUsecase.setPaypass(getView().getPassword());
        vipWeChatPayOrderUsecase.execute(new DefaultSubscriber<WeChatPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }

            @Override
            public void onNext(WeChatPayEntity weChatPayEntity) {
                PayParamEntity payParamEntity = new PayParamEntity();
                payParamEntity.setAppId(AppConstant.WECHAT_APP_ID);
                payParamEntity.setNonceStr(weChatPayEntity.getNoncestr());
                payParamEntity.setSign(weChatPayEntity.getSign());
                payParamEntity.setTimeStamp(weChatPayEntity.getTimestamp());
                payParamEntity.setPartnerId(weChatPayEntity.getPartnerid());
                payParamEntity.setPrepayId(weChatPayEntity.getPrepayid());
                if (weChatAction.isWXAppInstalledAndSupported()) {
                    weChatAction.pay(payParamEntity);
                }else{
                    getView().showMessage("请先安装微客户端");
                }

            }
        });
    }
    /**
     * Vip form of yinLianPay; success goes to UPPayAssistEx.startPay with the same fixed
     * arguments.
     */
    public void vipYinLianPay(Activity activity, boolean movie){
        vipYinLianPayOrderUsecase.setMovie(movie);
        String vipPaymethod = getView().getVipPaymethod();
        vipYinLianPayOrderUsecase.setPaymethod(vipPaymethod);
        vipYinLianPayOrderUsecase.setPaypass(getView().getPassword());
        vipYinLianPayOrderUsecase.execute(new DefaultSubscriber<YinLianDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }
            @Override
            public void onNext(YinLianDataEntity yinLianDataEntity) {
                UPPayAssistEx.startPay(activity, null, null, yinLianDataEntity.getTn(), "00");
            }
        });
    }

    /**
     * The BocomPayEntity is passed whole to bocomPaySuccess, so whatever step follows a successful
     * response is up to the view rather than this presenter.
     */
    public void bocomPay(boolean movie){
        bocomPayOrderUsecase.setMovie(movie);
        bocomPayOrderUsecase.setPaypass(getView().getPassword());
        bocomPayOrderUsecase.execute(new DefaultSubscriber<BocomPayEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                showPayError(error);
            }

            @Override
            public void onNext(BocomPayEntity bocomPayEntity) {
                getView().bocomPaySuccess(bocomPayEntity);
            }
        });
    }
    /**
     * Copies body, subject, trade number and price from the server response into a
     * BizContentEntity; the price becomes text through string concatenation and the timeout is
     * fixed to "30m" for every order.
     */
    private void alipayPay(Activity activity,AlipayDataEntity alipayDataEntity){
        BizContentEntity bizContentEntity = new BizContentEntity();
        bizContentEntity.setBody(alipayDataEntity.getBody());
        bizContentEntity.setTimeout_express("30m");
        bizContentEntity.setSubject(alipayDataEntity.getSubject());
        bizContentEntity.setOut_trade_no(alipayDataEntity.getTradeNo());
        bizContentEntity.setTotal_amount("" + alipayDataEntity.getPrice());
        // The pay call is subscribed on a new thread and observed on the Android main thread, so
        // the view methods in the result lambda run on the UI thread.
        alipayAction.pay(activity,bizContentEntity, alipayDataEntity.getNotifyUrl()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(payResult -> {
            // Result status "9000" leads to paySuccess; "6001" leads to payFail with one fixed
            // message; any other status leads to payFail with a different fixed message.
            if (payResult.getResultStatus().equals("9000")) {
                getView().paySuccess();
            }else if (payResult.getResultStatus().equals("6001")) {
                getView().payFail("您已取消支付!");
            }else {
                getView().payFail("支付失败!");
            }
        });
    }

    /**
     * The card-number string is passed through unchanged. On success the order is reloaded through
     * loadOrder, so the view redraws it with the loading indicator rather than patching values
     * locally.
     */
    public void modifyOrder(String couponcardnos){
        modifyOrderUsecase.setCardnos(couponcardnos);
        modifyOrderUsecase.execute(new DefaultSubscriber() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(Object o) {
                loadOrder();
            }
        });
    }

    /**
     * Same flow as modifyOrder but sets the vip use status; a successful change also reloads the
     * whole order through loadOrder.
     */
    public void modifyVip(String usestatus){
        modifyVipUsecase.setUsestatus(usestatus);
        modifyVipUsecase.execute(new DefaultSubscriber() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(Object o) {
                loadOrder();
            }
        });
    }
    /**
     * Passes the OrderPayMethodEntity straight to showPayMethod; errors show the server's desp
     * text.
     */
    public void getPaytMethod(){
        orderPayMethodUsecase.execute(new DefaultSubscriber<OrderPayMethodEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(OrderPayMethodEntity data) {
                getView().showPayMethod(data);
            }
        });
    }
    /**
     * Only failures reach the view; the Boolean result is not read, so this presenter does nothing
     * further after a successful cancel.
     */
    public void removeOrder(){
        cancelOrderUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                checkErrorEntity(error);
                getView().showMessage(error.getError().getDesp());
            }

            @Override
            public void onNext(Boolean o) {

            }
        });
    }

    /**
     * Delegates the refresh to the MemberManger singleton. Success only writes a log line, while
     * an error message is shown on the view.
     */
    private void updateUseInfo(){
        MemberManger.getInstance().updateUserInfo(new LoginCallBck() {
            @Override
            public void onSuccess() {
                Log.d("userinfo","success from  pay page");
            }

            @Override
            public void onError(String errorMsg) {
                getView().showMessage(errorMsg);
            }
        });
    }

    /**
     * The base detach runs first, then each of the use cases is unsubscribed, so pending requests
     * are cancelled together with the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getPayRemainUsecase.unsubscribe();
        getOrderUsecase.unsubscribe();
        alipayPayOrderUsecase.unsubscribe();
        weChatPayOrderUsecase.unsubscribe();
        yinLianPayOrderUsecase.unsubscribe();
        modifyOrderUsecase.unsubscribe();
        modifyVipUsecase.unsubscribe();
        getCouponListUsecase.unsubscribe();
        zeroPayOrderUsecase.unsubscribe();
        vipPayOrderUsecase.unsubscribe();
        vipAlipayPayOrderUsecase.unsubscribe();
        vipWeChatPayOrderUsecase.unsubscribe();
        vipYinLianPayOrderUsecase.unsubscribe();
        getSpactivityListUsecase.unsubscribe();
        getSpactivityDetailUsecase.unsubscribe();
        bocomPayOrderUsecase.unsubscribe();
        orderPayMethodUsecase.unsubscribe();
        cancelOrderUsecase.unsubscribe();
        memberMineInfoUsecase.unsubscribe();
    }
}
