// Stand-in for JVerification's JVerificationInterface: one-tap login answers with a fixed test login token.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The one-tap login token every loginAuth answers with; the replacement backend knows it. */
    public static final String TEST_LOGIN_TOKEN = "test-logintoken-jverify";
    public static final String TEST_OPERATOR = "CM";

    /** onResult code of a successful loginAuth (the app checks for it). */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    /** onResult code this stand-in gives a preLogin (the app only logs it). */
    public static final int CODE_PRELOGIN_SUCCESS = 7000;

    private static boolean initSuccess;

    /** Called at application start; until then isInitSuccess() is false and the app keeps its phone form. */
    public static void init(Context context) {
        initSuccess = true;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_PRELOGIN_SUCCESS, "prelogin ok");
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No one-tap page is shown: the listener gets the test login token at once. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_LOGIN_SUCCESS, TEST_LOGIN_TOKEN, TEST_OPERATOR);
    }

    public static void dismissLoginAuthActivity() {
    }
}
