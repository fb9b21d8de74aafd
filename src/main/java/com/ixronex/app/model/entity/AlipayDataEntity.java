/*
 * Holds the text, price and trade number of one payment request, each set and read back on its own
 * with no checks.
 */
package com.ixronex.app.model.entity;

public class AlipayDataEntity {

    private String body;
    private String notifyUrl;
    /**
     * price is a double, so decimal amounts are approximate: 0.1 is stored as the nearest binary
     * value, not exactly 0.1. It reads 0.0 when never set.
     */
    private double price;
    private String subject;
    private String tradeNo;

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

}
