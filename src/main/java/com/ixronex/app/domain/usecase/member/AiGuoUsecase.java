/*
 * Requests one page of getAiGuoList from the member repository; the page size comes from setPer,
 * so leaving it unset sends 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AiGuoUsecase extends MemberUseCase {

    private String auth_code;
    private int per;
    private int page_no;

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(int per) {
        this.per = per;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getAiGuoList(auth_code, per, page_no);
    }
}
