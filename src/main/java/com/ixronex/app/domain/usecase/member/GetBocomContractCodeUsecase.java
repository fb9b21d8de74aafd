/*
 * Requests a Bocom contract code through the member repository, sending the card number, expiry
 * date, ID number, mobile, customer name and auth code stored through the setters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetBocomContractCodeUsecase extends MemberUseCase {

    private String auth_code;
    private String cardno;
    private String expiredate;
    private String idnumber;
    private String mobile;
    private String customername;

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * Returns the stored expiry date, or null if setExpiredate has not been called.
     */
    public String getExpiredate() {
        return expiredate;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The auth code is passed last, after the five card and customer values.
        return memberModuleRepository.getBocomContractCode(cardno, expiredate, idnumber, mobile, customername, auth_code);
    }
}
