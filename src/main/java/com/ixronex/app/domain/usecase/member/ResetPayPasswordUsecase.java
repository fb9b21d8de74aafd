/*
 * Sends auth_coded, a new paypass and a verify value to the repository's resetPayPassword. Unlike
 * SetPayPasswordUsecase, it carries no old password value.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class ResetPayPasswordUsecase extends MemberUseCase {
    private String auth_coded;
    private String paypass;
    private String verify;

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

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * Arguments go in the order auth_coded, paypass, verify. The getters return the same stored
     * values, so a caller can read back exactly what will be sent.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.resetPayPassword(
                this.auth_coded,this.paypass,this.verify
        );
    }
}
