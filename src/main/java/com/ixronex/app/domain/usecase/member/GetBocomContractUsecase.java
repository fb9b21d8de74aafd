/*
 * Requests a Bocom contract through the member repository, sending the same card and customer
 * details as GetBocomContractCodeUsecase plus code, codesq and invoiceno.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetBocomContractUsecase extends MemberUseCase {
    private String auth_code;
    private String cardno;
    private String expiredate;
    private String idnumber;
    private String mobile;
    private String customername;
    private String code;
    private String codesq;
    private String invoiceno;

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodesq(String codesq) {
        this.codesq = codesq;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Nine arguments go in this order: the five card and customer values, then code, codesq
        // and invoiceno, with the auth code last; each unset one is sent as null.
        return memberModuleRepository.getBocomContract(cardno, expiredate, idnumber, mobile, customername, code, codesq, invoiceno, auth_code);
    }
}
