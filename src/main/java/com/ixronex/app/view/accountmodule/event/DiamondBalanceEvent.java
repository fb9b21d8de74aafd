/*
 * Carries a diamond balance; MyAccountPresenter posts it after fetching the balance.
 */
package com.ixronex.app.view.accountmodule.event;

public class DiamondBalanceEvent {
    private int balance;

    public DiamondBalanceEvent(int balance) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }
}
