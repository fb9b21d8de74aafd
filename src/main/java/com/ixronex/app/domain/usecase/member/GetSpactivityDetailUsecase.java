/*
 * Updates the final number of sets bought for an activity swap on an order. The order is named by
 * tradeno and the activity by spid, and the flag, tradeno and spid are all sent through
 * getSpactivityDetail.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//更新活动调剂最终买入套数
public class GetSpactivityDetailUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String spid;
    /**
     * Starts as "Y", so the flag sent to the repository is "Y" unless setUpdateorderitemflag
     * replaces it before the Flowable is built.
     */
    private String updateorderitemflag = "Y";


    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setUpdateorderitemflag(String updateorderitemflag) {
        this.updateorderitemflag = updateorderitemflag;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getSpactivityDetail(auth_coded,tradeno,spid,updateorderitemflag);
    }
}
