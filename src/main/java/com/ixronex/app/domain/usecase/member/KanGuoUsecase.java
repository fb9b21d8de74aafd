/*
 * Pages through the movies a member has watched. memberid names the member, and per and page_no
 * control the paging; both ints are 0 if their setters were not called.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//我的我看过的电影
public class KanGuoUsecase extends MemberUseCase {
    private String auth_code;
    private String memberid;
    private int page_no;
    private int per;

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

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
        // per is passed before page_no, so any change to the repository signature must keep this
        // order.
        return memberModuleRepository.getKanGuoList(auth_code,memberid,per,page_no);
    }
}
