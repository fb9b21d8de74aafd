/*
 * Turns an SMS, given its sender address and body, into a result string.
 */
package com.ixronex.app.toolbox.sms;

/**
 * 短信Filter
 */

public interface SmsFilter {

    String filter(String address, String smsContent);

}
