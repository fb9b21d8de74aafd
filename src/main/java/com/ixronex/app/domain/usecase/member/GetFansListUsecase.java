/*
 * Loads one page of the fans list through the member repository, with the page size and page
 * number set through setPer and setPage_no and readable through the getters.
 */
package com.ixronex.app.domain.usecase.member;

import android.util.Log;

import io.reactivex.Flowable;

public class GetFansListUsecase extends MemberUseCase {
    private String auth_code;
    private int per;
    private int page_no;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Logs the page size and page number under the snow_userinfo tag before the request; for
        // per 10 and page 2, the message ends with "10   2".
        Log.d("snow_userinfo","    -----GetFansListUsecase      "+per+"   "+page_no);
        return memberModuleRepository.getFansList(auth_code, per, page_no);
    }
}
