/*
 * Plain data holder filled by Gson from the QQ login response in QQLoginHandler. Gson matches JSON
 * keys to field names, so these snake_case names must stay exactly as they are or the fields stay
 * null.
 */
package com.ixronex.app.sdk.qq;

public class QQAuthBean {

    private String access_token;
    /**
     * expires_in is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String expires_in;
    private String msg;
    private String openid;
    private String pay_token;
    private String pf;
    private String pfkey;
    /**
     * ret is the only numeric field. It stays 0 when the response has no ret key, and a
     * non-numeric value makes fromJson throw.
     */
    private int ret;

    public void setRet(int ret) {
        this.ret = ret;
    }
    public int getRet() {
        return ret;
    }

    public void setPay_token(String pay_token) {
        this.pay_token = pay_token;
    }
    public String getPay_token() {
        return pay_token;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }
    public String getPf() {
        return pf;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
    public String getExpires_in() {
        return expires_in;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
    public String getOpenid() {
        return openid;
    }

    public void setPfkey(String pfkey) {
        this.pfkey = pfkey;
    }
    public String getPfkey() {
        return pfkey;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public String getAccess_token() {
        return access_token;
    }

}
