/*
 * Serves the movie side of the app through one shared repository over MovieModuleApi: film lists,
 * showtimes and dates, cinemas and their districts, seat maps, seat checks, order creation, search
 * and follow relationships. getInstance lazily creates the single instance, and the private
 * constructor builds the API proxy once through the inherited createService. Each method passes a
 * fixed dotted method name (or an empty first argument) plus the caller's values to one API call,
 * then hands the resulting Flowable to RepositoryUtils.extractData with the entity class to
 * produce. No state is kept between calls besides the API proxy.
 */
package com.ixronex.app.domain.datasource;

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
import com.ixronex.app.model.net.api.MovieModuleApi;
import com.ixronex.app.model.net.repository.MovieModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class MovieDataRepository extends BaseDataRepository implements MovieModuleRepository {

    /**
     * Volatile so the double-checked read in getInstance never returns a reference whose
     * movieModuleApi is not yet visible.
     */
    private static volatile MovieModuleRepository instance = null;

    /**
     * Lazy creation with a lock-free fast path. The second null check inside the synchronized
     * block stops two racing threads from each constructing a repository.
     */
    public static MovieModuleRepository getInstance() {
        MovieModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (MovieDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new MovieDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private MovieModuleApi movieModuleApi;

    /**
     * Private, so getInstance is the only way to obtain a repository. super() runs
     * BaseDataRepository's setup before createService is used.
     */
    private MovieDataRepository() {
        super();
        movieModuleApi = createService(MovieModuleApi.class);
    }

    /**
     * The first argument selects the server method, here movie.new.hot.list, and citycode,
     * cinemaid and playdate narrow the list. The future list below instead pages with per and
     * page_no passed as Strings.
     */
    @Override
    public Flowable<MovieListDataEntity> getHotMovieList(String auth_code, String citycode, String cinemaid, String playdate) {
        return RepositoryUtils.extractData(movieModuleApi.getHotMovieList("movie.new.hot.list", auth_code, citycode, cinemaid, playdate), MovieListDataEntity.class);
    }

    @Override
    public Flowable<MovieListDataEntity> getFutureMovieList(String auth_code, String per, String page_no) {
        return RepositoryUtils.extractData(movieModuleApi.getFutureMovieList("movie.future.list", auth_code, per, page_no), MovieListDataEntity.class);
    }

    @Override
    public Flowable<CityListDataEntity> getMovieCityList(String auth_code) {

        return RepositoryUtils.extractData(movieModuleApi.getMovieCityList("movie.city.list", auth_code), CityListDataEntity.class);
    }

    /**
     * Needs no auth_code, and its result is read as ErrorResponseEntity rather than a data entity.
     * The rowsseats string is sent exactly as the caller built it.
     */
    @Override
    public Flowable<ErrorResponseEntity> getMovieSeatValide(String rowsseats) {
        return RepositoryUtils.extractData(movieModuleApi.getMovieSeatValide("movie.seat.validposition", rowsseats), ErrorResponseEntity.class);
    }

    /**
     * 电影对应所有的排片列表的接口
     *
     * @param cinemaid
     * @param movieid
     * @param playdate
     * @return
     */
    @Override
    public Flowable<MovieOrderListDataEntity> getPaiPianMovieList(String auth_code, String cinemaid, String movieid, String playdate) {
        return RepositoryUtils.extractData(movieModuleApi.getPaiPianMovieList("movie.opi.list", auth_code, cinemaid, movieid, playdate), MovieOrderListDataEntity.class);
    }

    /**
     * 获取电影详情
     *
     * @param movieid
     * @param auth_code
     * @return
     */
    @Override
    public Flowable<MovieDetailEntity> getMovieDetail(String movieid, String auth_code) {
        return RepositoryUtils.extractData(movieModuleApi.getMovieDetail("", movieid, auth_code), MovieDetailEntity.class);
    }

    /**
     * 获取电影详情,返回对象不一样
     * @param movieid
     * @param auth_code
     * @return
     */
    @Override
    public Flowable<MovieDetail4Entity> getMovieDetail4(String movieid, String auth_code) {
        // Uses the same API method as getMovieDetail but with movie.detailV4 as the first
        // argument, and parses into MovieDetail4Entity. The choice of method decides which
        // response shape the caller gets.
        return RepositoryUtils.extractData(movieModuleApi.getMovieDetail("movie.detailV4", movieid, auth_code), MovieDetail4Entity.class);
    }

    /**
     * Passes ten arguments positionally, with auth_code last unlike most other calls here. A
     * caller that swaps latitude and longitude or per and page_no gets no compile error, because
     * each pair shares a type.
     */
    @Override
    public Flowable<CinemaDataEntity> getCinemaData(String citycode, String movieid, String playdate, String countycode, String latitude, String longitude, int per, int page_no, String searchvalue, String auth_code) {
        return RepositoryUtils.extractData(movieModuleApi.getCinemaData("movie.new.cinema.list", citycode, movieid, playdate, countycode, latitude, longitude, per, page_no, searchvalue, auth_code), CinemaDataEntity.class);
    }


    @Override
    public Flowable<MovieCommentListDataEntity> getMovieCommentList(String auth_code, String movieid, int per, int page_no) {
        return RepositoryUtils.extractData(movieModuleApi.getMovieCommentList("", auth_code, movieid, per, page_no), MovieCommentListDataEntity.class);
    }

    @Override
    public Flowable<MovieDateEntity> getMovieDateList(String auth_code, String movieid, String cinemaid) {
        return RepositoryUtils.extractData(movieModuleApi.getMovieDateList("movie.opi.date.list", auth_code, movieid, cinemaid), MovieDateEntity.class);

    }

    @Override
    public Flowable<CountryListEntity> getCountryList(String auth_code, String citycode) {
        return RepositoryUtils.extractData(movieModuleApi.getCountryList("movie.county.list", auth_code, citycode), CountryListEntity.class);
    }

    @Override
    public Flowable<MovieListDataEntity> searchMovie(String auth_code, String searchvalue, String per, int page_no) {
        return RepositoryUtils.extractData(movieModuleApi.searchMovie("movie.search.list", auth_code, searchvalue, per, page_no), MovieListDataEntity.class);
    }

    @Override
    public Flowable<MovieSeatDataEntity> getMovieSeatTable(String auth_code, String opiid, String sectionid) {
        return RepositoryUtils.extractData(movieModuleApi.getMovieSeatTable("movie.opi.seat", auth_code, opiid, sectionid), MovieSeatDataEntity.class);
    }

    /**
     * The order is created from the seat ids and names, the section and the optional contact and
     * ID fields. Arguments reach the API in the declared order, with opiid first, and the order
     * number comes back as TradenoDataEntity.
     */
    @Override
    public Flowable<TradenoDataEntity> getTradeno(String opiid, String auth_code, String seatids, String seatnames,String mobile,String sectionid,String loveseat,String idcardId,String usearea) {
        return RepositoryUtils.extractData(movieModuleApi.getTradeno("member.order.create",
                opiid,
                auth_code,
                seatids,
                seatnames,
                mobile,
                sectionid,
                loveseat,
                idcardId,
                usearea), TradenoDataEntity.class);
    }

    @Override
    public Flowable<SearchMovieAndCinemaDataEntity> searchMovieAndCinema(String auth_code, String searchvalue, String citycode, String latitude, String longitude) {
        return RepositoryUtils.extractData(movieModuleApi.searchMovieAndCinema("movie.search.global.list", auth_code, searchvalue, citycode, latitude, longitude), SearchMovieAndCinemaDataEntity.class);
    }

    /**
     * Differs from searchMovieAndCinema only in the method name, movie.search.global.list2 instead
     * of movie.search.global.list. Both parse into SearchMovieAndCinemaDataEntity, so the extra
     * results must fit that class.
     */
    @Override
    public Flowable<SearchMovieAndCinemaDataEntity> searchMovieAndCinemaAndShop(String auth_code, String searchvalue, String citycode, String latitude, String longitude) {
        return RepositoryUtils.extractData(movieModuleApi.searchMovieAndCinema("movie.search.global.list2", auth_code, searchvalue, citycode, latitude, longitude), SearchMovieAndCinemaDataEntity.class);
    }

    @Override
    public Flowable<CinemaDeatilEntity> getCinemaDetail(String auth_code, String cinemaid) {
        return RepositoryUtils.extractData(movieModuleApi.getCinemaDetail("movie.cinema.detail", auth_code, cinemaid), CinemaDeatilEntity.class);
    }

    @Override
    public Flowable<OpenPlayInfoEntity> getOpenplayDetail(String auth_code, String opiid) {
        return RepositoryUtils.extractData(movieModuleApi.getOpenplayDetail("movie.openplay.info.detail", auth_code, opiid), OpenPlayInfoEntity.class);
    }

    /**
     * itemid, itemtype and option are forwarded as given. removeRelationship below takes only the
     * id and reports the outcome as a Boolean.
     */
    @Override
    public Flowable<AddRelationshipEntity> addRelationship(String auth_code, String itemid, String itemtype, String option) {
        return RepositoryUtils.extractData(movieModuleApi.addRelationship("", auth_code,itemid, itemtype, option), AddRelationshipEntity.class);
    }

    @Override
    public Flowable<Boolean> removeRelationship(String auth_code, String id) {
        return RepositoryUtils.extractData(movieModuleApi.removeRelationship("", auth_code, id),Boolean.class);
    }
}
