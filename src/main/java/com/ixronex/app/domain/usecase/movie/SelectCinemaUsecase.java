/*
 * Fetches a page of cinemas for a city and movie on a play date through the repository's
 * getCinemaData. The search can also be narrowed by county code, coordinates and a search value.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class SelectCinemaUsecase extends MovieUseCase {

    private String auth_code;
    private String citycode;
    private String movieid;
    private String playdate;
    private String countycode;
    /**
     * Latitude and longitude are kept as strings and passed on unchanged.
     */
    private String latitude;
    private String longitude;
    private int per;
    private int page_no;
    private String searchvalue;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }
    public void setPlaydate(String playdate) {
        this.playdate = playdate;
    }
    public void setCountycode(String countycode) {
        this.countycode = countycode;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public void setPer(int per) {
        this.per = per;
    }
    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }
    public void setSearchvalue(String searchvalue) {
        this.searchvalue = searchvalue;
    }

    /**
     * The auth code goes last in this call, after the search value. Unset strings go as null and
     * unset per and page_no as 0, so a caller that sets neither asks for page 0 with size 0.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getCinemaData(citycode,movieid,playdate,
                countycode,latitude,longitude,per,page_no,
                searchvalue,auth_code);
    }
}
