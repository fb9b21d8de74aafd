/*
 * An event with no fields, so its arrival is the whole signal.
 */
package com.ixronex.app.view.accountmodule.event;

public class ShowCouponDetailEvent {

    public ShowCouponDetailEvent(){

    }
}
