/*
 * Requests a verification code for setting the pay password, sending only the auth_code set
 * beforehand to the repository.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class SendSetPayPasswordVerifyCodeUsecase extends MemberUseCase {
    /**
     * This field is package-private, so other classes in this package can also assign it directly.
     */
    String auth_code;
    public SendSetPayPasswordVerifyCodeUsecase(){

    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.sendSetPayPasswordVerifyCode(auth_code);
    }
}
