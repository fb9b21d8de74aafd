/*
 * Declares the data operations for shows, their sessions and tickets, order submission, search,
 * area and type filters, and delivery addresses; each returns an RxJava Flowable of one result
 * type, and implementations decide where results come from. Nearly all arguments are positional
 * Strings, so swapped arguments still compile.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AddAddressEntity;
import com.ixronex.app.model.entity.ExpressAddressListEntity;
import com.ixronex.app.model.entity.ExpressDetailDataEntity;
import com.ixronex.app.model.entity.ExpressfreeEntity;
import com.ixronex.app.model.entity.PlayItemEntity;
import com.ixronex.app.model.entity.ShowAreaListEntity;
import com.ixronex.app.model.entity.ShowDetail4Entity;
import com.ixronex.app.model.entity.ShowDetailEntity;
import com.ixronex.app.model.entity.ShowIdcardEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.ShowPlayItemEntity;
import com.ixronex.app.model.entity.ShowTypeEntity;
import com.ixronex.app.model.entity.TicketItemEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface ShowModuleRepository {
    //演出列表
    Flowable<ShowListEntity> getShowList(String city, String time, String ontypeid, String onAreaid, String sort, String page);
    /**
     * Takes the same arguments as getShowDetail4 but emits a different result entity; cityid is an
     * int here, while getTradeno and searchShow take the city as a String.
     */
    Flowable<ShowDetailEntity> getShowDetail(String onmovieid, int cityid, String onsessionid);
    Flowable<ShowDetail4Entity> getShowDetail4(String onmovieid, int cityid, String onsessionid);
    //场次
    Flowable<ShowPlayItemEntity> getShowPlayItem(String onmovieid, int cityid);
    /**
     * Takes the same arguments as getShowPlayItem but emits PlayItemEntity instead.
     */
    Flowable<PlayItemEntity> getPlayItem(String onmovieid, int cityid);
    /**
     * Adds a priceid String to the arguments of getPlayItem.
     */
    Flowable<TicketItemEntity> getTicketItem(String onmovieid, int cityid, String priceid);

    //提交订单
    Flowable<TradenoDataEntity> getTradeno(String onmovieid, String onsessionid, String cityid, String priceid,
                                           String onTimeid, String count, String onUsername, String onPhone,
                                           String moviename, String onsessionname ,String PriceType,List<ShowIdcardEntity> postaddress);

    //搜索演出
    Flowable<ShowListEntity> searchShow(String keyWords, String cityId, String user, int page);
    Flowable<ShowAreaListEntity> getShowArea(String ontypeid);
    Flowable<ShowTypeEntity> getShowTypeList(String cityId);
    /**
     * Twelve String parameters in a row; callers must match this exact order, since the compiler
     * cannot catch a swap.
     */
    Flowable<AddAddressEntity> addExpressAddress(String onUsername, String onphone, String province, String address, String district, String city, String onname, String ontype, String onuserid, String oncity, String onAddress, String oncount);
    Flowable<ExpressfreeEntity> getExpressfree(String s, String linkman, String address, String onuserid, String onaddressid);
    Flowable<ExpressDetailDataEntity> getExpressDetail(String onname, String oncount);
    Flowable<ExpressAddressListEntity> getAddressList(String onuserid);
    /**
     * Emits a bare Boolean instead of an entity.
     */
    Flowable<Boolean> delAddress(String onuserid, String addrid);
}
