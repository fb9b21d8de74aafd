/*
 * Carries three strings for one coupon: a card number, an end date and an instruction text, each
 * read and written through its own getter and setter.
 */
package com.ixronex.app.model.entity;

public class CouponDetailDataEntity {

    private String cardno;
    /**
     * Kept as raw text; nothing here parses or checks the date format.
     */
    private String enddate;
    private String instruction;

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
