/*
 * Sends whether a ticket buyer is selected for the order named by tradeno, with usestatus as the
 * selection value. It calls modifyVip with auth_coded, tradeno and usestatus in that order.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//是否选中了购票的老铁
public class ModifyVipUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String usestatus;
    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }
    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
    public void setUsestatus(String usestatus) {
        this.usestatus = usestatus;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.modifyVip(auth_coded,tradeno,usestatus);
    }
}
