/*
 * Loads one page of the index list from the index repository for the stored auth code and page
 * number.
 */
package com.ixronex.app.domain.usecase.index;

import io.reactivex.Flowable;

public class IndexListUseCase extends IndexUseCase {
    private String auth_code;
    private int page_no;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPageNo(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The page size is fixed at 10, and the page number is sent as text, so page 2 becomes
        // "2".
        return indexRepository.getIndexList(auth_code,10, page_no+"");
    }
}
