/*
 * Wraps one tradeno string, which is null until setTradeno stores a value.
 */
package com.ixronex.app.model.entity;

public class TradenoDataEntity {
    private String tradeno;

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
}
