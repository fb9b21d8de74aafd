// Stand-in for JVerification's LoginSettings: the options of a one-tap login.
package cn.jiguang.verifysdk.api;

/**
 * These values are only stored here; this stub's loginAuth ignores its settings.
 */
public class LoginSettings {
    private boolean autoFinish;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener authPageEventListener) {
        this.authPageEventListener = authPageEventListener;
    }
}
