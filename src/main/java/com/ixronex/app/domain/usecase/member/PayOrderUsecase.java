/*
 * Requests a paged list of payment orders filtered by ordertype. The auth_code, page size, page
 * number and ordertype set on this object are passed together to getPayOrderList.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class PayOrderUsecase extends MemberUseCase{
    /**
     * per and page_no are ints that stay 0 if their setters are never called, while ordertype and
     * auth_code stay null.
     */
    private int per;
    private int page_no;
    private String auth_code;
    private String ordertype;
    public PayOrderUsecase (){
    }
    public void setPage_no(int page_no){
        this.page_no = page_no;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    public void setPer(int per){
        this.per = per;
    }
    public void setOrdertype(String ordertype){
        this.ordertype = ordertype;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getPayOrderList(
                this.auth_code,this.per,this.page_no,this.ordertype
        );
    }
}
