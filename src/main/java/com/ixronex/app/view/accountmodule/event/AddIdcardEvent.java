package com.ixronex.app.view.accountmodule.event;

/**
 * 添加身份证 event
 */
public class AddIdcardEvent {
}
