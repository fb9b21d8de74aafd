/*
 * Starts an order payment through the repository's matching call, passing auth_coded, tradeno,
 * paymethod, paypass and the isMovie flag. The values are set through setters and read only when
 * the Flowable is built, so call order matters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class VipWeChatPayOrderUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String paypass;
    private String paymethod;
    private boolean isMovie;

    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    /**
     * paymethod is passed before paypass, the reverse of the field order, and isMovie stays false
     * unless setMovie(true) is called first.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.vipWeChatPayOrder(
                this.auth_coded,this.tradeno,this.paymethod,this.paypass,this.isMovie
        );
    }
}
