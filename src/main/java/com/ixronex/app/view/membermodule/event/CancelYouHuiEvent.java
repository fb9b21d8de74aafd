package com.ixronex.app.view.membermodule.event;

/**
 * 取消使用优惠券的事件
 */

public class CancelYouHuiEvent {
}
