/*
 * Wraps the member's balance as an int.
 */
package com.ixronex.app.model.entity;

public class BalanceDataEntity {

    /**
     * Defaults to 0 when the JSON has no balance.
     */
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
