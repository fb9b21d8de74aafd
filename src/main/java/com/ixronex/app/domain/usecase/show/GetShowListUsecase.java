/*
 * Gathers a city code, category id, sort type, per and page_no and passes them with the auth code
 * to showModuleRepository.getShowList, all as Strings set only through setters.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowListUsecase extends ShowUseCase {
    private String auth_code;
    private String citycode;
    private String cateid;
    private String sorttype;
    /**
     * Unlike the search use cases, per has no default of 20 and page_no is a String, so any unset
     * value here goes out as null.
     */
    private String per;
    private String page_no;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
    public void setCateid(String cateid) {
        this.cateid = cateid;
    }
    public void setSorttype(String sorttype) {
        this.sorttype = sorttype;
    }
    public void setPer(String per) {
        this.per = per;
    }
    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getShowList(auth_code,citycode,cateid,sorttype,per,page_no);
    }
}
