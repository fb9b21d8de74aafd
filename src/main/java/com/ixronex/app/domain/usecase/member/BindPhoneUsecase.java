package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * Binds a phone number to a third-party login (open_id of the given type); the answer carries
 * the new auth_code.
 */
public class BindPhoneUsecase extends MemberUseCase {
    private String open_id;
    private String mobile;
    private String verify;
    private String type;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.bindMobile(null, open_id, mobile, verify, type);
    }
}
