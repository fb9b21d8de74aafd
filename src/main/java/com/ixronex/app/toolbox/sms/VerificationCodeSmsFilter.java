package com.ixronex.app.toolbox.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps only messages from senders whose number starts with the given prefix, and reduces them
 * to the verification code they contain (the first run of 4 to 6 digits).
 */
public class VerificationCodeSmsFilter implements SmsFilter {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private String senderPrefix;

    public VerificationCodeSmsFilter(String senderPrefix) {
        this.senderPrefix = senderPrefix;
    }

    /**
     * Null for other senders or when no code is found.
     */
    @Override
    public String filter(String address, String smsContent) {
        if (address == null || smsContent == null || !address.startsWith(senderPrefix)) {
            return null;
        }
        Matcher matcher = CODE.matcher(smsContent);
        return matcher.find() ? matcher.group() : null;
    }
}
