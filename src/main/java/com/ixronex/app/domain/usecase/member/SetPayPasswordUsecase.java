/*
 * Sends auth_coded, the new paypass and oldpaypass to the repository's setPayPassword after
 * writing a debug log line. The values are stored through setters and read only when the Flowable
 * is built, so every setter should run first.
 */
package com.ixronex.app.domain.usecase.member;

import android.util.Log;

import io.reactivex.Flowable;

public class SetPayPasswordUsecase extends MemberUseCase {
    private String auth_coded;
    private String paypass;
    private String oldpaypass;

    public String getAuth_coded() {
        return auth_coded;
    }

    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public String getOldpaypass() {
        return oldpaypass;
    }

    public void setOldpaypass(String oldpaypass) {
        this.oldpaypass = oldpaypass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Logs only a fixed tag and message, never the password values themselves.
        Log.d("SetPayPassword","setPayPassword");
        return this.memberModuleRepository.setPayPassword(
                this.auth_coded,this.paypass,this.oldpaypass);
    }
}
