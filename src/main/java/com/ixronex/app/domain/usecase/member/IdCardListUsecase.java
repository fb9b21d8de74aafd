/*
 * Fetches the user's saved ID card list. The repository call gets only auth_code, so page_no and
 * per never reach it.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取用户保存的真实的身份证信息列表
public class IdCardListUsecase  extends MemberUseCase {
    private String auth_code;
    private int page_no;
    private int per;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getRealIdCards(auth_code);
    }
}
