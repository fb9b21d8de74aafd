/*
 * Loads one page of a feedback thread, identified by a long fid, through getFeedbackDetail with
 * the caller's auth code.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class FeedBackDetailUsecase extends OtherUseCase{

    int page_no;
    long fid;
    String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Argument order is auth code, fid, page_no; an unset page_no or fid is sent as 0.
        return otherModuleRepository.getFeedbackDetail(auth_code,fid,page_no);

    }
}
