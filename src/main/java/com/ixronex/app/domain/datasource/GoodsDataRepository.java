/*
 * Implements GoodsModuleRepository as a lazily created singleton over GoodsModuleApi. Each method
 * sends a fixed method-name string with its arguments, and RepositoryUtils.extractData turns the
 * response into a Flowable of the named entity class. The API object is built once in the private
 * constructor.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.ixronex.app.model.net.api.GoodsModuleApi;
import com.ixronex.app.model.net.repository.GoodsModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class GoodsDataRepository extends BaseDataRepository implements GoodsModuleRepository {

    /**
     * volatile lets the double-checked locking in getInstance publish the instance to all threads.
     */
    private volatile static GoodsModuleRepository instance = null;
    private GoodsModuleApi goodsModuleApi;

    /**
     * Returns a singleton instance of {@code GoodsDataRepository}.
     *
     * @return a singleton of type {@code GoodsDataRepository}.
     */
    public static GoodsModuleRepository getInstance() {
        // The local copy means the volatile field is read once on the fast path, and the locked
        // recheck stops a second instance from being built.
        GoodsModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (GoodsDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new GoodsDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private GoodsDataRepository() {//构造
        super();
        // Runs once, because only getInstance calls this private constructor.
        goodsModuleApi = createService(GoodsModuleApi.class);
    }

    @Override
    public Flowable<GoodsDataEntity> getGoods(String auth_code, long gid) {

        // "goods.info.get" fetches one item by gid, parsed into GoodsDataEntity.
        Flowable<GoodsDataEntity> GoodsDataBeanObservable = RepositoryUtils.extractData(goodsModuleApi.getGoods("goods.info.get", auth_code, gid), GoodsDataEntity.class);
        return GoodsDataBeanObservable;
    }

    @Override
    public Flowable<TradenoDataEntity> createOrder(String auth_code, long gid, int quantity) {

        // Sends gid and quantity under "member.goods.order.create"; the reply is parsed as
        // TradenoDataEntity.
        Flowable<TradenoDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(goodsModuleApi.createOrder("member.goods.order.create", auth_code, gid,quantity), TradenoDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<GoodListEntity> homeRecommendGoods(String auth_code) {
        // Needs only the auth code; "mall.index.bottom.product.list" yields a GoodListEntity.
        Flowable<GoodListEntity> orderInfoBeanObservable = RepositoryUtils.extractData(goodsModuleApi.homeRecommendGoods("mall.index.bottom.product.list", auth_code), GoodListEntity.class);
        return orderInfoBeanObservable;
    }

}
