package com.ixronex.app.view.accountmodule.entity;

/**
 * One fixed recharge choice: number is the plain value, text the label shown for it.
 */
public class AmountEntity {

    private String number;
    private String text;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setText(String text) {
        this.text = text;
    }
}
