// Stand-in for the QQ open SDK's UserInfo: answers the profile request with the test identity's profile.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers at once with the nickname of the test identity; the avatar fields are empty.
     */
    public void getUserInfo(IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("msg", "");
            response.put("nickname", Tencent.TEST_NICKNAME);
            response.put("figureurl", "");
            response.put("figureurl_1", "");
            response.put("figureurl_2", "");
            response.put("figureurl_qq_1", "");
            response.put("figureurl_qq_2", "");
            response.put("gender", "");
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(response);
    }
}
