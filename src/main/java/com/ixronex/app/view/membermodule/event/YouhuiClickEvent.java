package com.ixronex.app.view.membermodule.event;

/**
 * 点击优惠券的事件
 */
public class YouhuiClickEvent {
}
