/*
 * An SmsFilter that hands the body back and never reads the sender address.
 */
package com.ixronex.app.toolbox.sms;

/**
 * 默认短信过滤器，原样返回短信内容
 */
public class DefaultSmsFilter implements SmsFilter {

    @Override
    public String filter(String address, String smsContent) {
        return smsContent;
    }
}
