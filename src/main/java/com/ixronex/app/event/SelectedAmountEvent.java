/*
 * Immutable event carrying three integers: an amount, a gift diamond count and a diamond count.
 * All three are set in the constructor and only read afterwards.
 */
package com.ixronex.app.event;

public class SelectedAmountEvent {
    private int amount;
    private int giftdiamond;
    private int diamond;//钻石

    public SelectedAmountEvent(int amount, int giftdiamond, int diamond) {
        this.amount = amount;
        this.giftdiamond = giftdiamond;
        this.diamond = diamond;
    }

    public int getAmount() {
        return amount;
    }

    public int getGiftdiamond() {
        return giftdiamond;
    }

    public int getDiamond() {
        return diamond;
    }
}
