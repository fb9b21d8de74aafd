/*
 * Loads one page of index news, filtered by tag and city code, using the values stored through the
 * setters.
 */
package com.ixronex.app.domain.usecase.index;

import io.reactivex.Flowable;

public class IndexNewsListUseCase extends IndexUseCase {
    private String auth_code;
    private int page_no;
    private String tag;
    private int citycode;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPageNo(int page_no) {
        this.page_no = page_no;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCitycode(int citycode) {
        this.citycode = citycode;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Sends a fixed page size of 10 and the page number as a string; page 0, the default when
        // unset, becomes "0".
        return indexRepository.getIndexNewsList(auth_code,tag,citycode,10, page_no+"");
    }
}
