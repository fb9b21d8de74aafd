/*
 * Holds three values set through its setters: the strings challenge and gt and the int success.
 * success reads 0 until setSuccess is called.
 */
package com.ixronex.app.model.entity;

public class StartcaptchaEntity {

    private String challenge;
    private int success;
    private String gt;

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getGt() {
        return gt;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getSuccess() {
        return success;
    }

}
