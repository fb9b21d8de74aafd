package com.ixronex.app.view.membermodule.event;

/**
 * Posted by the cart list when the total of the checked items changes. The tag tells how the price
 * applies: "add", "subtract", "delete", "all" (the new total) or "none" (total is zero).
 */
public class PriceChangeEvent {

    private double price;
    private String tag;

    public PriceChangeEvent(double price, String tag) {
        this.price = price;
        this.tag = tag;
    }

    public double getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }
}
