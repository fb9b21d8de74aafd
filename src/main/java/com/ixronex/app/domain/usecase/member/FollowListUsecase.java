/*
 * Loads one page of the follow list through the member repository.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class FollowListUsecase extends MemberUseCase {

    private String auth_code;
    /**
     * The page size defaults to the string "10"; setPer can replace it before the Flowable is
     * built.
     */
    private String per = "10";
    private String page_no;

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(String per) {
        this.per = per;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getFollowList(auth_code, per, page_no);
    }
}
