// Stand-in for the QQ open SDK's Tencent: QQ login answers with a fixed test identity; sharing is cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class Tencent {
    /** The test identity every QQ login answers with; the replacement backend knows it. */
    public static final String TEST_OPEN_ID = "test-openid-qq";
    public static final String TEST_ACCESS_TOKEN = "test-access-token-qq";
    public static final String TEST_EXPIRES_IN = "7776000";
    public static final String TEST_NICKNAME = "测试用户";

    private static final String EXTRA_RESPONSE = "key_response";

    private String appId;
    private String openId;
    private String accessToken;

    public static Tencent createInstance(String appId, Context context) {
        Tencent tencent = new Tencent();
        tencent.appId = appId;
        return tencent;
    }

    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }

    /**
     * As the QQ client would, hands the login result to the activity's onActivityResult (request
     * code REQUEST_LOGIN, RESULT_OK) once the main thread is free; the app passes it on to
     * onActivityResultData, which answers the listener with the test identity.
     */
    public int login(final Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("msg", "");
            response.put("openid", TEST_OPEN_ID);
            response.put("access_token", TEST_ACCESS_TOKEN);
            response.put("expires_in", TEST_EXPIRES_IN);
            response.put("pay_token", "");
            response.put("pf", "");
            response.put("pfkey", "");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return -1;
        }
        final Intent data = new Intent();
        data.putExtra(EXTRA_RESPONSE, response.toString());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, Constants.REQUEST_LOGIN, Activity.RESULT_OK, data);
            }
        });
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken);
    }

    /** Nothing is shared: the listener hears a cancel. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    /** Nothing is shared: the listener hears a cancel. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }

    /**
     * Passes a login result that login() delivered to the listener: the response JSON on
     * RESULT_OK, a cancel otherwise.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_RESPONSE)) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(EXTRA_RESPONSE)));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return true;
    }

    /** Calls the activity's own onActivityResult, as the framework does when a started activity returns. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
