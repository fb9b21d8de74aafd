package com.ixronex.app.domain.usecase.search;

import io.reactivex.Flowable;

/**
 * Builds a news search request. Set searchvalue and page_no before building, because unset fields
 * reach searchNews as null and 0.
 */
public class SearchNewsUsecase extends SearchUseCase {
    private String auth_code;
    private String searchvalue;
    private String per;
    private int page_no;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getSearchvalue() {
        return searchvalue;
    }

    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The request asks for per results per page, or 20 if per was never set, and page_no is
        // passed on unchanged.
        return searchModuleRepository.searchNews(auth_code,searchvalue,per != null ? per : "20",page_no);
    }
}
