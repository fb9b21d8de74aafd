/*
 * Requests one page of the member's favorite list from the repository. It passes the auth_code,
 * page size and page number that callers set before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class MyFavoriteListUsecase extends MemberUseCase{
    private String auth_code;
    /**
     * The page size defaults to "10". For example, calling only setPage_no("2") sends per "10" and
     * page_no "2".
     */
    private String per = "10";
    private String page_no;
    public MyFavoriteListUsecase (){

    }
    public void setPer(String per){
        this.per = per;
    }
    public void setPage_no(String page_no){
        this.page_no = page_no;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getMyFavoriteList(
                this.auth_code,this.per,this.page_no
        );
    }
}
