/*
 * Fetches the PaiPian movie list through getPaiPianMovieList. It sends the auth code, cinema id,
 * movie id and play date, in that order.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetPaiPianMovieListUsecase extends MovieUseCase {

    private String auth_code;
    private String cinemaid;
    private String movieid;
    private String playdate;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCinemaid(String cinemaid) {
        this.cinemaid = cinemaid;
    }
    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }
    public void setPlaydate(String playdate) {
        this.playdate = playdate;
    }
    /**
     * Exposes the stored play date, so callers can read which date was last set.
     */
    public String getPlaydate() {
        return playdate;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getPaiPianMovieList(auth_code,cinemaid,movieid,playdate);
    }
}
