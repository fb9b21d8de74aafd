package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * The fans of another member, a page at a time. No auth_code is sent.
 */
public class GetGuestFansUsecase extends MemberUseCase {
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
        return memberModuleRepository.getGuestFansList(null, id, per, page_no);
    }
}
