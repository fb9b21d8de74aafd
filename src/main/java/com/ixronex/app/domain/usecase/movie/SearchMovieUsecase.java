/*
 * Searches movies by a search value, one page at a time. The page size is a string and the page
 * number an int, and both, along with the search value, can be read back through getters.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class SearchMovieUsecase extends MovieUseCase {

    private String auth_code;
    private String searchvalue;
    private String per;
    private int page_no;


    /**
     * Uses the default movie repository from MovieUseCase.
     */
    public SearchMovieUsecase() {
        super();
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getSearchvalue() {
        return searchvalue;
    }

    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    /**
     * Returns null until setPer is called, even though the build hook then sends a default size.
     */
    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    /**
     * Returns 0 until setPage_no is called.
     */
    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Sends the stored page size (or "20" when none was set) alongside the int page_no.
        return this.movieModuleRepository.searchMovie(auth_code,searchvalue,per != null ? per : "20",page_no);
    }
}
