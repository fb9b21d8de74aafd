/*
 * Pays an order through the member repository's bocomPayOrder, passing the auth code, trade
 * number, pay password and movie flag in that order, as stored through the setters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class BocomPayOrderUsecase extends MemberUseCase {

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

    /**
     * The flag stays false if this is never called.
     */
    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.bocomPayOrder(auth_coded, tradeno, paypass, isMovie);
    }
}
