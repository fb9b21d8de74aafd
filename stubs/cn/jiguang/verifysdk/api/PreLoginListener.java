// Stand-in for JVerification's PreLoginListener: the result of a pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
