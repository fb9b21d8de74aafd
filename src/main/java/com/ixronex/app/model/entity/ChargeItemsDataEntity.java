/*
 * Holds a list of Chargeitems, each carrying three int values; the list is null until
 * setChargeitems runs.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ChargeItemsDataEntity {

    private List<Chargeitems> chargeitems;

    public void setChargeitems(List<Chargeitems> chargeitems) {
        this.chargeitems = chargeitems;
    }

    public List<Chargeitems> getChargeitems() {
        return chargeitems;
    }

    /**
     * A non-static inner class, so Java code creates it through an outer instance; each int reads
     * 0 when never set.
     */
    public class Chargeitems {
        private int amount;
        private int giftdiamond;
        private int diamond;

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public void setGiftdiamond(int giftdiamond) {
            this.giftdiamond = giftdiamond;
        }

        public int getGiftdiamond() {
            return giftdiamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getDiamond() {
            return diamond;
        }
    }
}
