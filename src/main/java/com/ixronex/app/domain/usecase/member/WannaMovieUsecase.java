/*
 * Requests one page of the list behind getWannaMovieList. The auth_code, page size and page number
 * are set on this object and passed in that order.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class WannaMovieUsecase extends MemberUseCase{
    private int per;
    private int page_no;
    private String auth_code;
    public WannaMovieUsecase (){
    }
    public void setPage_no(int page_no){
        this.page_no = page_no;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    /**
     * per and page_no are ints, so if their setters are skipped they are sent as 0.
     */
    public void setPer(int per){
        this.per = per;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getWannaMovieList(
                this.auth_code,this.per,this.page_no
        );
    }
}
