/*
 * Passes auth_code, mobile and verify in that order to the repository's verifyCodeValid and
 * returns the resulting Flowable.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class VerifyCodeValidUsecase extends MemberUseCase {
    /**
     * These fields are package-private and start as null, so each setter should run before
     * building.
     */
    String auth_code;
    String mobile;
    String verify;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public VerifyCodeValidUsecase(){

    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.verifyCodeValid(auth_code,mobile,verify);
    }
}
