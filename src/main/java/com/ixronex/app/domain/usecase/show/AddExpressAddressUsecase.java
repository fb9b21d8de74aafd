/*
 * Holds the parts of a delivery address, set one by one, and passes all twelve fields to
 * showModuleRepository.addExpressAddress when buildUseCaseObservable runs. There are only setters,
 * so nothing can be read back from here, and any field left unset is sent as null.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class AddExpressAddressUsecase  extends ShowUseCase{
    private String addressid;
    private String auth_code;
    private String realname;
    private String mobile;
    /**
     * Each region level goes out as a separate code and name pair, and nothing checks that the two
     * agree.
     */
    private String provincecode;
    private String provincename;
    private String citycode;
    private String cityname;
    private String countycode;
    private String countyname;
    private String address;
    /**
     * isdefault is a String rather than a boolean and is passed on unchanged.
     */
    private String isdefault;

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCountycode(String countycode) {
        this.countycode = countycode;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // All twelve arguments are Strings, so a swapped pair would still compile; keep this order
        // matching addExpressAddress's parameters.
        return showModuleRepository.addExpressAddress(addressid,auth_code,realname,mobile,provincecode,provincename,citycode,cityname,countycode,countyname,address,isdefault);
    }
}
