package com.ixronex.app.sdk.alipay;

/**
 * The business part of an Alipay app-pay order; Gson writes it as the biz_content JSON, so the
 * field names are the JSON keys.
 */
public class BizContentEntity {

    private String body;
    private String subject;
    private String out_trade_no;
    private String timeout_express;
    private String total_amount;

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setTimeout_express(String timeout_express) {
        this.timeout_express = timeout_express;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
