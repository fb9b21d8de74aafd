/*
 * Holds four boolean flags that Gson reads from the JSON keys switch, coupon, balance and
 * spactivity, with a getter and setter for each; a key missing from the JSON leaves its flag
 * false.
 */
package com.ixronex.app.model.entity;

import com.google.gson.annotations.SerializedName;

public class TicketSwitchDataEntity {

    /**
     * The JSON key is switch, a Java keyword, so the field is named switchs and mapped by this
     * annotation.
     */
    @SerializedName("switch")
    private boolean switchs;
    @SerializedName("coupon")
    private boolean coupon;
    @SerializedName("balance")
    private boolean balance;
    @SerializedName("spactivity")
    private boolean spactivity;

    public boolean isSwitchs() {
        return switchs;
    }

    public void setSwitchs(boolean switchs) {
        this.switchs = switchs;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

    public boolean isBalance() {
        return balance;
    }

    public void setBalance(boolean balance) {
        this.balance = balance;
    }

    public boolean isSpactivity() {
        return spactivity;
    }

    public void setSpactivity(boolean spactivity) {
        this.spactivity = spactivity;
    }
}
