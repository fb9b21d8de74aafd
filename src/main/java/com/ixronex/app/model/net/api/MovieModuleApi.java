/*
 * Declares Retrofit calls for cities, movies, cinemas, showtimes, seats, ticket orders and
 * relationships, each a form-encoded POST to the relative path "route". Each call returns a
 * Flowable that issues the request on subscription and yields the body as a Gson JsonObject.
 * Requests differ only in their form fields, and all but getMovieSeatValide carry auth_code.
 * String fields are dropped from the body when null, while int fields are always sent as decimal
 * text.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MovieModuleApi {

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieCityList(@Field("method") String method, @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieDateList(@Field("method") String method, @Field("auth_code") String authCode,
                                          @Field("movieid") String movieId, @Field("cinemaid") String cinemaId);



    /**
     * movieid selects the comments; per and page_no are ints, so both are always posted.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieCommentList(@Field("method") String method, @Field("auth_code") String authCode,
                                             @Field("movieid") String movieId, @Field("per") int per, @Field("page_no") int pageNo);


    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getHotMovieList(@Field("method") String method, @Field("auth_code") String authCode,
                                         @Field("citycode") String citycode, @Field("cinemaid") String cinemaId, @Field("playdate") String playDate);


    /**
     * auth_code follows movieid here, but fields are matched by name, not position.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieDetail(@Field("method") String method, @Field("movieid") String movieId,
                                        @Field("auth_code") String authCode);

    /**
     * Paging values are Strings here, so a null per or page_no is omitted rather than sent.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFutureMovieList(@Field("method") String method, @Field("auth_code") String authCode,
                                            @Field("per") String per, @Field("page_no") String page_no);

    /**
     * Latitude and longitude go as strings, formatted by the caller; per and page_no are ints and
     * always present, while a null searchvalue or countycode is left out.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCinemaData(@Field("method") String method, @Field("citycode") String citycode,
                                       @Field("movieid") String movieid, @Field("playdate") String playdate,
                                       @Field("countycode") String countycode, @Field("latitude") String latitude,
                                       @Field("longitude") String longitude, @Field("per") int per,
                                       @Field("page_no") int page_no, @Field("searchvalue") String searchvalue,
                                       @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPaiPianMovieList(@Field("method") String method, @Field("auth_code") String authCode,
                                             @Field("cinemaid") String cinemaid, @Field("movieid") String movieid, @Field("playdate") String playdate   );


    /**
     * Several seats travel as the seatids and seatnames strings, each joined by the caller; opiid
     * and sectionid name the showing and section, as in getMovieSeatTable.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getTradeno(@Field("method") String method,
                                    @Field("opiid") String opiid,
                                    @Field("auth_code") String authCode,
                                    @Field("seatids") String seatids,
                                    @Field("seatnames") String seatnames,
                                    @Field("mobile") String mobile,
                                    @Field("sectionid") String sectionid,
                                    @Field("loveseat") String loveseat,
                                    @Field("idCardId") String idCardId,
                                    @Field("usearea") String usearea);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCinemaDetail(@Field("method") String method, @Field("auth_code") String authCode,
                                         @Field("cinemaid") String cinemaid);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieSeatTable(@Field("method") String method, @Field("auth_code") String authCode,
                                           @Field("opiid") String opiid, @Field("sectionid") String sectionid);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeRelationship(@Field("method") String method, @Field("auth_code") String authCode,
                                           @Field("id") String id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getOpenplayDetail(@Field("method") String method, @Field("auth_code") String authCode,
                                           @Field("opiid") String opiid);

    /**
     * The only call in this file without auth_code; seats are posted as one rowsseats string.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieSeatValide(@Field("method") String method,
                                           @Field("rowsseats") String rowsseats);

    /**
     * per is a String while page_no is an int, so page_no is always sent but a null per is
     * omitted.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> searchMovie(@Field("method") String method, @Field("auth_code") String authCode,
                                     @Field("searchvalue") String searchvalue, @Field("per") String per,
                                     @Field("page_no") int page_no);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> searchMovieAndCinema(@Field("method") String method,
                                              @Field("auth_code") String authCode,
                                              @Field("searchvalue") String searchvalue,
                                              @Field("citycode") String citycode,
                                              @Field("latitude") String latitude,
                                      @Field("longitude") String longitude);

    /**
     * itemtype and option are forwarded as given next to itemid; removeRelationship takes only an
     * id.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> addRelationship(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("itemid") String itemid,
                                      @Field("itemtype") String itemtype, @Field("option") String option);

    /**
     * Filters by citycode; a null citycode drops the field from the body.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCountryList(@Field("method") String method, @Field("auth_code") String authCode,
                                        @Field("citycode") String citycode);


}
