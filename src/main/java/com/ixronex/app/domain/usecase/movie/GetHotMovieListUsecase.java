/*
 * Fetches the hot movie list filtered by city code, cinema id and play date. All three go with the
 * auth code, as strings, to getHotMovieList.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetHotMovieListUsecase extends MovieUseCase {

    private String auth_code;
    private String citycode;
    private String cinemaid;
    private String playdate;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
    public void setCinemaid(String cinemaid) {
        this.cinemaid = cinemaid;
    }
    public void setPlaydate(String playdate) {
        this.playdate = playdate;
    }

    /**
     * Any filter that was not set reaches the repository as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getHotMovieList(auth_code,citycode,cinemaid,playdate);
    }
}
