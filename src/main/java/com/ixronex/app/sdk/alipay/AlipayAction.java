/*
 * Builds a signed Alipay order string from the stored AlipayConfig and an order entity, then runs
 * the payment through the Alipay SDK inside an RxJava Observable. One lazily created instance is
 * shared, and setConfig must be called before pay, because pay reads the app id and RSA private
 * key from config.
 */
package com.ixronex.app.sdk.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.ixronex.app.sdk.alipay.util.OrderInfoUtil2_0;

import java.util.Map;

import rx.Observable;

/**
 * 支付宝支付
 */
public class AlipayAction {

    private static volatile AlipayAction instance = null;
    private AlipayConfig config;

    public static AlipayAction getInstance() {
        if (instance == null) {
            synchronized (AlipayAction.class) {
                if (instance == null) {
                    instance = new AlipayAction();
                }
            }
        }
        return instance;
    }

    public void setConfig(AlipayConfig config) {
        this.config = config;
    }

    /**
     * 构造签名后的支付订单并发起支付
     *
     * @return 支付结果
     */
    public Observable<PayResult> pay(final Activity activity, BizContentEntity entity, String notify_url) {
        // The parameters are built and signed when pay is called, not when the returned Observable
        // is subscribed.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(config.getAppid(), entity, notify_url);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, config.getRsa_private());

        final String orderInfo = orderParam + "&" + sign;
        PayTask alipay = new PayTask(activity);
        return Observable.just(alipay)
                .flatMap(payTask -> {
                    // payV2 blocks until the payment flow returns, and no scheduler is set here,
                    // so it runs on whichever thread subscribes.
                    PayResult payResult = new PayResult(payTask.payV2(orderInfo, true));
                    return Observable.just(payResult);
                });
    }

}
