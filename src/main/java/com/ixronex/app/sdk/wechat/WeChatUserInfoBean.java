package com.ixronex.app.sdk.wechat;

/**
 * The WeChat /sns/userinfo answer that WeChatApi.getUserInfo is typed with; nothing reads its
 * fields.
 */
public class WeChatUserInfoBean {
}
