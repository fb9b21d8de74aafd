// Stand-in for JVerification's AuthPageEventListener: events of the one-tap page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
