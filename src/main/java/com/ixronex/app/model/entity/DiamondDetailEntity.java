/*
 * Holds the details of one booking record as ten independent string fields, among them a trade
 * number, cinema, screening, seat, quantity, mobile, amount and using date, each with a plain
 * getter and setter. Nothing links or checks the fields against each other, so every value reads
 * back exactly as it was set, or as null if it was never set.
 */
package com.ixronex.app.model.entity;

public class DiamondDetailEntity {

    private String tradeno;
    private String name;
    private String cinema;
    private String screening;
    private String seat;
    /**
     * Quantity and amount are strings, not numbers, so callers that count or add must parse them
     * and handle text that is not a number.
     */
    private String quantity;
    private String mobile;
    private String amount;
    private String usingdate;
    private String instruction;

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getScreening() {
        return screening;
    }

    public void setScreening(String screening) {
        this.screening = screening;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUsingdate() {
        return usingdate;
    }

    public void setUsingdate(String usingdate) {
        this.usingdate = usingdate;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
