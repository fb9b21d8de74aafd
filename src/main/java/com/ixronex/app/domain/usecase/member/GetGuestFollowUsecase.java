package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * The members another member follows, a page at a time. No auth_code is sent.
 */
public class GetGuestFollowUsecase extends MemberUseCase {
    private int id;
    private int per;
    private int page_no;

    public void setId(int id) {
        this.id = id;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getGuestFollowList(null, id, per, page_no);
    }
}
