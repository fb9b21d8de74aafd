/*
 * Declares the movie and cinema calls. They list hot, upcoming and scheduled films, load country
 * filters and the city list, run searches, and fetch film and cinema details, dates, seat tables,
 * comments and open-play details. They also link and unlink records and build a trade. Every
 * method takes a token string first and returns an RxJava Flowable, so results and errors arrive
 * only once a caller subscribes. Locations travel as strings: lon and lat in the list calls,
 * latitude and longitude in getCinemaData. The paged calls take int page and, where present, int
 * rows.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AddRelationshipEntity;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.CinemaDeatilEntity;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.model.entity.CountryListEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieCommentListDataEntity;
import com.ixronex.app.model.entity.MovieDateEntity;
import com.ixronex.app.model.entity.MovieDetail4Entity;
import com.ixronex.app.model.entity.MovieDetailEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.ixronex.app.model.entity.MovieSeatDataEntity;
import com.ixronex.app.model.entity.OpenPlayInfoEntity;
import com.ixronex.app.model.entity.SearchMovieAndCinemaDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

import io.reactivex.Flowable;

/**
 * Two pairs share shapes but not always results. getMovieDetail and getMovieDetail4 both take a
 * movieId string yet emit different entities. searchMovieAndCinema and searchMovieAndCinemaAndShop
 * take identical parameters and emit the same entity type, so a caller picks between them by name
 * alone. getTradeno gathers the whole order in one call as strings, from outTradeNo through
 * contact name and phone to a coupon id and the cinema short name. getMovieSeatTable needs both a
 * sessionId and a cinemaId, while getMovieSeatValide takes only the token and reports through an
 * ErrorResponseEntity.
 */
public interface MovieModuleRepository {
    /**
     * 获取热映影片列表
     * */
    Flowable<MovieListDataEntity> getHotMovieList(String token,
                                                  String cityId,
                                                  String lon,
                                                  String lat);

    /**
     * 获取预告影片列表
     * */
    Flowable<MovieListDataEntity> getFutureMovieList(String token,
                                                     String cityId,
                                                     String coming);

    /**
     * 获取最近要排片的影片列表
     */
    Flowable<MovieOrderListDataEntity> getPaiPianMovieList(String token,
                                                           String cityId,
                                                           String lon,
                                                           String lat);

    /**
     * 获取国家集合数据
     * */
    Flowable<CountryListEntity> getCountryList(String token,
                                               String libraryId);

    /**
     * 获取影片集合数据
     * */
    Flowable<MovieListDataEntity> searchMovie(
            String token,
            String countryId,
            String keyword,
            int page);

    /**
     * 搜索电影或影院
     * */
    Flowable<SearchMovieAndCinemaDataEntity> searchMovieAndCinema(
            String token,
            String type,
            String cityId,
            String coupon_value,
            String scope_type);


    /**
     * 搜索电影、影院或商品
     * */
    Flowable<SearchMovieAndCinemaDataEntity> searchMovieAndCinemaAndShop(
            String token,
            String type,
            String cityId,
            String coupon_value,
            String scope_type);


    /**
     * 获取城市列表
     * */
    Flowable<CityListDataEntity> getMovieCityList(String token);

    /**
     * 获取电影详情
     * */
    Flowable<MovieDetailEntity> getMovieDetail(String token, String movieId);


    /**
     * 添加关联
     * */
    Flowable<AddRelationshipEntity> addRelationship(String token,
                                                    String year,
                                                    String userId,
                                                    String orderNo);


    /**
     * 删除关联
     * */
    Flowable<Boolean> removeRelationship(String token, String id);

    /**
     * 获取影片支付信息
     * */
    Flowable<TradenoDataEntity> getTradeno(String token,
                                           String outTradeNo,
                                           String ckCity,
                                           String sessionTime,
                                           String contactName,
                                           String contactPhone,
                                           String ncbUsers,
                                           String nCouponId,
                                           String cinemasShortName);

    /**
     * 获取影片详情
     * */
    Flowable<MovieDetail4Entity> getMovieDetail4(String token, String movieId);

    /**
     * 获取影院列表
     * */
    Flowable<CinemaDataEntity> getCinemaData(String token,
                                             String cityId,
                                             String movieId,
                                             String name,
                                             String latitude,
                                             String longitude,
                                             int page,
                                             int rows,
                                             String sessionStatus,
                                             String sysChannel);

    /**
     * 获取日期列表
     * */
    Flowable<MovieDateEntity> getMovieDateList(String token,
                                               String cinemaId,
                                               String movieId);

    /**
     * 获取影院详情
     * */
    Flowable<CinemaDeatilEntity> getCinemaDetail(String token,
                                                 String cinemaId);

    /**
     * 获取选座表
     * */
    Flowable<MovieSeatDataEntity> getMovieSeatTable(String token,
                                               String sessionId,
                                               String cinemaId);

    /**
     * 排座校验
     * */
    Flowable<ErrorResponseEntity> getMovieSeatValide(String token);


    /**
     * 获取影片评论数据
     * */
    Flowable<MovieCommentListDataEntity> getMovieCommentList(String token,
                                                             String movieId,
                                                             int page,
                                                             int rows);

    /**
     * 获取排片信息
     * */
    Flowable<OpenPlayInfoEntity> getOpenplayDetail(String token,
                                                   String openPlayId);

}
