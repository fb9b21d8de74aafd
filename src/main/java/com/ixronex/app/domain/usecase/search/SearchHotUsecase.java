/*
 * Holds a type, a page size and a page number, and asks the search repository's searchHot for them
 * with a null auth_code when the observable is built.
 */
package com.ixronex.app.domain.usecase.search;

import io.reactivex.Flowable;

/**
 * The popular search words of a type. No auth_code is sent.
 */
public class SearchHotUsecase extends SearchUseCase {
    private String type;
    private String per;
    private int page_no;

    public void setType(String type) {
        this.type = type;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // per is a String while page_no is an int, so the caller formats the size as text. An
        // unset page_no goes as 0.
        return searchModuleRepository.searchHot(null, type, per, page_no);
    }
}
