/*
 * Stores the request fields for one member's comment list and passes them to the member repository
 * when buildUseCaseObservable runs. Whatever the setters last stored is used, and ints never set
 * stay 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//某会员的影评
public class PersonalMovieCommentUsecase extends MemberUseCase {
    private String auth_code;
    private String memberid;
    private int page_no;
    private int per;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPer(int per) {
        this.per = per;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The repository takes per before page_no, the reverse of the field order; both are ints,
        // so swapping them would still compile.
        return memberModuleRepository.getPersonalMovieCommentList(auth_code, memberid, per, page_no);
    }
}
