/*
 * Loads one page of favorites for an id through the member repository's getFavoriteList.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class FavoriteListUsecase extends MemberUseCase {

    private String auth_code;
    private String id;
    private String page_no;


    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The page size is fixed as the string "10"; page_no is already a String and is passed
        // through unchanged.
        return memberModuleRepository.getFavoriteList(auth_code, id, "10", page_no);
    }
}
