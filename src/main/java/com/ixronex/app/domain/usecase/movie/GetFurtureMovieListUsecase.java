/*
 * Requests a page of the future movie list. Unlike the int-based paging use cases, it keeps and
 * sends the page size and page number as strings.
 */
package com.ixronex.app.domain.usecase.movie;

import android.util.Log;

import io.reactivex.Flowable;

public class GetFurtureMovieListUsecase extends MovieUseCase {

    private String auth_code;
    private String per;
    private String page_no;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setPer(String per) {
        this.per = per;
    }
    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Logs both paging values under the tag json; an unset value prints as null.
        Log.i("json", "buildUseCaseObservable: "+per+"-------------"+ page_no);
        return this.movieModuleRepository.getFutureMovieList(auth_code,per,page_no);
    }
}
