/*
 * Pays an order through the repository's matching call with auth_coded, tradeno, paypass and
 * isMovie. Unlike the Vip variant it has no paymethod field, and the values are read only when the
 * Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class YinLianPayOrderUsecase extends MemberUseCase {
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

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    /**
     * The argument order is auth_coded, tradeno, paypass, isMovie, and isMovie defaults to false
     * when setMovie is skipped.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.yinLianPayOrder(
                this.auth_coded,this.tradeno,this.paypass,this.isMovie
        );
    }
}
