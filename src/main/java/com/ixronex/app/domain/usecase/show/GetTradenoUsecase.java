/*
 * Gathers eleven Strings and a list of ShowIdcardEntity through setters and passes them in one
 * call to showModuleRepository.getTradeno. Unlike the other show use cases, did is a String here
 * rather than an int. Nothing is checked before the call, so any unset value is sent as null.
 */
package com.ixronex.app.domain.usecase.show;

import com.ixronex.app.model.entity.ShowIdcardEntity;

import io.reactivex.Flowable;

import java.util.List;

public class GetTradenoUsecase extends ShowUseCase {
    private String auth_code;
    private String did;
    private String dpiid;
    private String ticketsid;
    private String realname;
    private String mobile;
    private String addressid;
    private String quantity;
    private String playtime;
    private String dateDesc;
    private String priceDesc;
    private List<ShowIdcardEntity> sfzInfos;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setDpiid(String dpiid) {
        this.dpiid = dpiid;
    }

    public void setTicketsid(String ticketsid) {
        this.ticketsid = ticketsid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * Only the list reference is stored, so changes the caller makes to the list before the stream
     * is built reach the request.
     */
    public void setSfzInfos(List<ShowIdcardEntity> sfzInfos) {
        this.sfzInfos = sfzInfos;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        // Eleven String arguments sit side by side, so a swapped pair would still compile; keep
        // this order matching getTradeno's parameters.
        return showModuleRepository.getTradeno(auth_code,did,dpiid,ticketsid,realname,mobile,addressid,quantity,playtime,dateDesc,priceDesc,sfzInfos);
    }
}
