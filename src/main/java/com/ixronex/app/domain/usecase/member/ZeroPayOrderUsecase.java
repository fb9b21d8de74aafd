/*
 * Sends auth_coded, tradeno, paypass and isMovie to the repository's zeroPayOrder. Each value is
 * stored by a setter and read only when the Flowable is built, so every setter should run first.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class ZeroPayOrderUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String paypass;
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

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    /**
     * The arguments follow the field order exactly, and an isMovie that was never set is sent as
     * false.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.zeroPayOrder(
                this.auth_coded,this.tradeno,this.paypass,this.isMovie
        );
    }
}
