/*
 * Submits an order payment through the member repository's alipayPayOrder, with the auth code,
 * trade number, pay password and movie flag set through the setters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AlipayPayOrderUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private boolean isMovie;
    private String paypass;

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

    @Override
    protected Flowable buildUseCaseObservable() {
        // Argument order differs from field order: the pay password comes before the movie flag.
        return memberModuleRepository.alipayPayOrder(auth_coded, tradeno, paypass, isMovie);
    }
}
