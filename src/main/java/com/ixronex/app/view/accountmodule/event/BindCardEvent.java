package com.ixronex.app.view.accountmodule.event;

/**
 * 添加卡的event
 */
public class BindCardEvent {
}
