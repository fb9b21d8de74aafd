package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * Sends the code for binding a phone number after a third-party login, before any auth_code
 * exists.
 */
public class SendBindPhoneVerifyCodeUsecase extends MemberUseCase {
    private String mobile;
    private String type;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.sendMobileBindVerifyCode(null, type, mobile);
    }
}
