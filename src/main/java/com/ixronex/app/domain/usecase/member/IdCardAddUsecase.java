/*
 * Saves a user's real name and ID card number through the member repository. The three strings are
 * set first and read when the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//保存用户真实的身份证信息
public class IdCardAddUsecase extends MemberUseCase {
    private String auth_code;
    private String idcard;
    private String realname;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // realname is passed before idcard, which is the reverse of the order the fields and
        // setters are declared in.
        return memberModuleRepository.getRealIdCardAdd(auth_code,realname,idcard);
    }
}
