/*
 * Requests one page of the list behind getXiangKanList, passing the auth_code, page size and page
 * number in that order once they have been set.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class XiangKanUsecase extends MemberUseCase{
    private int per;
    private int page_no;
    private String auth_code;
    public XiangKanUsecase (){
    }
    public void setPage_no(int page_no){
        this.page_no = page_no;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    /**
     * Without this call per stays 0, and page_no likewise defaults to 0.
     */
    public void setPer(int per){
        this.per = per;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getXiangKanList(
                this.auth_code,this.per,this.page_no
        );
    }
}
