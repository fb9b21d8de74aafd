/*
 * Serves the show module's remote calls as a lazily created singleton. Each method forwards its
 * arguments to a ShowModuleApi call, putting a fixed method name in front as the first argument.
 * It then passes that call, with the expected entity class, to RepositoryUtils.extractData and
 * returns the resulting Flowable. The API proxy is built once per instance through the inherited
 * createService, so every caller of getInstance shares it. The repository holds no state beyond
 * that proxy.
 */
package com.ixronex.app.domain.datasource;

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
import com.ixronex.app.model.net.api.ShowModuleApi;
import com.ixronex.app.model.net.repository.ShowModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.List;

public class ShowDataRepository extends BaseDataRepository implements ShowModuleRepository {

    /**
     * Declared volatile so that a thread seeing a non-null reference in the unsynchronized first
     * check also sees a fully constructed repository.
     */
    private volatile static ShowModuleRepository instance = null;

    /**
     * Initialised during construction through BaseDataRepository.createService; because the
     * constructor is private and only getInstance calls it, this proxy is created once for the
     * singleton.
     */
    private ShowModuleApi showModuleApi = super.createService(ShowModuleApi.class);

    public static ShowModuleRepository getInstance() {
        // Reads the volatile field once into a local, so the common, already-initialised path
        // costs a single volatile read. The second check inside the class lock stops two threads
        // that both saw null from each building an instance.
        ShowModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (ShowDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    instance = tempInstance = new ShowDataRepository();
                }
            }
        }
        return tempInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain the repository.
     */
    private ShowDataRepository(){
    }

    @Override
    public Flowable<ShowTypeEntity> getShowTypeList(String auth_code) {
        return RepositoryUtils.extractData(showModuleApi.getShowTypeList("drama.category.list", auth_code),
                ShowTypeEntity.class);
    }

    @Override
    public Flowable<ShowListEntity> getShowList(String auth_code, String citycode, String cateid, String sorttype, String per,String page_no) {
        // Paging values stay Strings here and are passed per first, then page_no, whereas
        // searchShow takes page_no as an int.
        return  RepositoryUtils.extractData(showModuleApi.getShowList("drama.list", auth_code, citycode, cateid,
                sorttype, per, page_no), ShowListEntity.class);
    }

    @Override
    public Flowable<ShowAreaListEntity> getShowArea(String auth_code) {
        return RepositoryUtils.extractData(showModuleApi.getShowArea("drama.area.list",auth_code),
                ShowAreaListEntity.class);
    }

    @Override
    public Flowable<AddAddressEntity> addExpressAddress(String addressid, String auth_code, String realname, String mobile, String provincecode, String provincename, String citycode, String cityname, String countycode, String countyname, String address, String isdefault) {
        // All twelve values go to the API in the same order as the parameters. Because they are
        // all Strings, a swapped pair would still compile yet hand values to the wrong
        // ShowModuleApi parameters.
        return RepositoryUtils.extractData(showModuleApi.addExpressAddress("member.drama.express.address.add",
                addressid, auth_code, realname, mobile, provincecode, provincename, citycode, cityname, countycode, countyname, address, isdefault),
                AddAddressEntity.class);
    }

    @Override
    public Flowable<Boolean> delAddress(String addressid, String auth_code) {
        // The response is read as a bare Boolean rather than an entity class.
        return RepositoryUtils.extractData(showModuleApi.delAddress("member.drama.express.address.del",
                addressid, auth_code),
                Boolean.class);
    }

    @Override
    public Flowable<ExpressfreeEntity> getExpressfree(String auth_code, String ticketsid, String provincecode, String citycode, String countycode) {
        return RepositoryUtils.extractData(showModuleApi.getExpressfree("drama.expressfree.get", auth_code, ticketsid, provincecode, citycode, countycode),
                ExpressfreeEntity.class);
    }

    @Override
    public Flowable<TradenoDataEntity> getTradeno(String auth_code, String did, String dpiid, String ticketsid, String realname,
                                         String mobile, String addressid, String quantity, String playtime, String dateDesc, String priceDesc, List<ShowIdcardEntity> sfzInfos) {
        // The identity-card list is the only non-String input; a fresh Gson serialises it to a
        // JSON string, so an empty list is sent as [] and a null list as the text null.
        return RepositoryUtils.extractData(showModuleApi.getTradeno("member.drama.order.create", auth_code, did,
                dpiid, ticketsid, realname, mobile, addressid, quantity,playtime, dateDesc, priceDesc ,new Gson().toJson(sfzInfos)),
                TradenoDataEntity.class);
    }

    @Override
    public Flowable<ExpressAddressListEntity> getAddressList(String auth_code) {
        return RepositoryUtils.extractData(showModuleApi.getAddressList("member.drama.express.address.list", auth_code),
                ExpressAddressListEntity.class);
    }

    @Override
    public Flowable<ShowListEntity> searchShow(String auth_code, String searchvalue, String per, int page_no) {
        return RepositoryUtils.extractData(showModuleApi.searchShow("drama.search.list", auth_code, searchvalue, per, page_no),
                ShowListEntity.class);
    }

    @Override
    public Flowable<ShowDetailEntity> getShowDetail(String auth_code, int did, String htmlDesc) {
        return RepositoryUtils.extractData(showModuleApi.getShowDetail("drama.detail", auth_code, did, htmlDesc),
                ShowDetailEntity.class);
    }

    @Override
    public Flowable<ShowDetail4Entity> getShowDetail4(String auth_code, int did, String htmlDesc) {
        // Takes the same arguments as getShowDetail but uses a different method name and result
        // class, so the two detail calls are not interchangeable.
        return RepositoryUtils.extractData(showModuleApi.getShowDetail4("drama.detailV4", auth_code, did, htmlDesc),
                ShowDetail4Entity.class);
    }

    @Override
    public Flowable<ShowPlayItemEntity> getShowPlayItem(String auth_code, int did) {
        return RepositoryUtils.extractData(showModuleApi.getShowPlayItem("drama.playitem.list", auth_code, did),
                ShowPlayItemEntity.class);
    }

    @Override
    public Flowable<PlayItemEntity> getPlayItem(String auth_code, int did) {
        return RepositoryUtils.extractData(showModuleApi.getPlayItem("drama.playitem.datelist", auth_code, did),
                PlayItemEntity.class);
    }

    @Override
    public Flowable<TicketItemEntity> getTicketItem(String auth_code, int did, String dpiid) {
        // Takes did as an int, while getTradeno takes it as a String, so callers reusing one show
        // id must convert between the two forms.
        return RepositoryUtils.extractData(showModuleApi.getTicketItem("drama.playitem.new.ticketqtylist", auth_code, did, dpiid),
                TicketItemEntity.class);
    }

    @Override
    public Flowable<ExpressDetailDataEntity> getExpressDetail(String auth_code, String tradeno) {
        return RepositoryUtils.extractData(showModuleApi.getExpressDetail("member.drama.expressinfo", auth_code, tradeno),
                ExpressDetailDataEntity.class);
    }

}
