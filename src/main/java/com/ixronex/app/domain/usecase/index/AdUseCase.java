/*
 * Requests ad data from the index repository, using five request values that callers store through
 * the setters before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.index;

import io.reactivex.Flowable;

public class AdUseCase extends IndexUseCase {
    private String auth_code;
    private String type;
    private int citycode;
    private String tradeno;
    private String tag;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Fields are read only when this method runs, so an unset citycode is sent as 0 and any
        // unset string as null.
        return indexRepository.getAd(auth_code, type, citycode, tradeno, tag);
    }
}
