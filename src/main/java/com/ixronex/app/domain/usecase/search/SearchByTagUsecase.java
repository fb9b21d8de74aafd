package com.ixronex.app.domain.usecase.search;

import com.ixronex.app.model.constant.HttpConstant;

import io.reactivex.Flowable;

/**
 * The items carrying a tag, ten a page. No auth_code is sent.
 */
public class SearchByTagUsecase extends SearchUseCase {
    private String id;
    private int page_no;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return searchModuleRepository.searchByTag(null, id, HttpConstant.PARAM_DEFAUL_PAGER_SIZE, page_no);
    }
}
