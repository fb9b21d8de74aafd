package com.ixronex.app.sdk.alipay.util;

import android.util.Base64;

import com.google.gson.Gson;
import com.ixronex.app.sdk.alipay.BizContentEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds and signs the order string of an Alipay app payment (alipay.trade.app.pay, RSA2).
 */
public class OrderInfoUtil2_0 {

    /**
     * The request parameters, kept in key order as signing needs.
     */
    public static Map<String, String> buildOrderParamMap(String appid, BizContentEntity entity, String notify_url) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appid);
        params.put("biz_content", new Gson().toJson(entity));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notify_url);
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * key=value pairs in key order with the values URL-encoded, joined by "&".
     */
    public static String buildOrderParam(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * "sign=" and the URL-encoded Base64 SHA256withRSA signature of the plain key=value pairs.
     * A key that cannot be read leaves the signature empty.
     */
    public static String getSign(Map<String, String> params, String rsaKey) {
        String sign = "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(join(params, false).getBytes("UTF-8"));
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    /**
     * Parameters without a value are left out.
     */
    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(encode ? encode(entry.getValue()) : entry.getValue());
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
