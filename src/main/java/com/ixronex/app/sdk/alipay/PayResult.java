package com.ixronex.app.sdk.alipay;

import java.util.Map;

/**
 * The outcome PayTask.payV2 returns. resultStatus "9000" means paid and "6001" cancelled by the
 * user.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
