/*
 * Fetches ticket data for the order identified by tradeno, passing auth_code first and tradeno
 * second to the repository's getTicketData.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class TicketDataUsecase extends MemberUseCase{
    private String tradeno;
    private String auth_code;
    public TicketDataUsecase(){
    }
    public void setTradeno(String tradeno){
        this.tradeno = tradeno;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    /**
     * Any field that was never set is passed as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getTicketData(
                this.auth_code,this.tradeno
        );
    }
}
