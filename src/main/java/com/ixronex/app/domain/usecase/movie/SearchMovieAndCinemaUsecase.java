package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

/**
 * Searches movies, cinemas and shows near the given position (movie.search.global.list). No
 * auth_code or city is sent.
 */
public class SearchMovieAndCinemaUsecase extends MovieUseCase {
    private String searchvalue;
    private String latitude;
    private String longitude;

    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return movieModuleRepository.searchMovieAndCinema(null, searchvalue, null, latitude, longitude);
    }
}
