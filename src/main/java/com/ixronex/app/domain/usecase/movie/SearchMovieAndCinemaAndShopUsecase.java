/*
 * Keeps a search word, a city code and a position as Strings, and passes them to the movie
 * repository's combined search with no auth_code. Fields whose setters were never called are sent
 * as null.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

/**
 * Searches movies, cinemas, shows and the shop in a city (movie.search.global.list2). No
 * auth_code is sent.
 */
public class SearchMovieAndCinemaAndShopUsecase extends MovieUseCase {
    private String searchvalue;
    private String citycode;
    private String latitude;
    private String longitude;

    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The leading null takes the auth_code place. Latitude and longitude stay Strings and are
        // not parsed or checked here.
        return movieModuleRepository.searchMovieAndCinemaAndShop(null, searchvalue, citycode, latitude, longitude);
    }
}
