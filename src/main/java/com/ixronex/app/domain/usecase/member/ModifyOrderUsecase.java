/*
 * Changes an order through modifyOrder, with the order named by tradeno and the card numbers given
 * as one cardnos string. All three values must be set first.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class ModifyOrderUsecase  extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String cardnos;

    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setCardnos(String cardnos) {
        this.cardnos = cardnos;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.modifyOrder(auth_coded, tradeno,cardnos);
    }
}
