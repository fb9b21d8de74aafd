/*
 * Receives one SMS text as a string.
 */
package com.ixronex.app.toolbox.sms;

public interface SmsResponseCallback {

    void onCallbackSmsContent(String sms);

}
