/*
 * Implements IndexRepository as a lazily created singleton over IndexModuleApi, serving the home
 * page and mall listings. Each method calls one API method, usually with a fixed method-name
 * string first, and passes the raw call to RepositoryUtils.extractData to get a Flowable of the
 * named entity. Several methods share GoodListEntity as their result type, and the methods differ
 * mainly in that name string and a few extra arguments.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.ConstantEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HomeCateCategoryEntity;
import com.ixronex.app.model.entity.HomeCategoryEntity;
import com.ixronex.app.model.entity.HomeLayoutEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.model.net.api.IndexModuleApi;
import com.ixronex.app.model.net.repository.IndexRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class IndexDataRepository extends BaseDataRepository implements IndexRepository {

    /**
     * volatile works with the locked recheck in getInstance so that only one instance is created.
     */
    private volatile static IndexRepository instance = null;
    private IndexModuleApi indexModuleApi;

    /**
     * Returns a singleton instance of {@code IndexDataRepository}.
     *
     * @return a singleton of type {@code IndexDataRepository}.
     */
    public static IndexRepository getInstance() {
        // Double-checked locking: threads that find the instance already set skip the lock, and
        // the inner check handles two threads that both saw null.
        IndexRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (IndexDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new IndexDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private IndexDataRepository() {//构造
        super();
        // The API object is created here once and used by every method below.
        indexModuleApi = createService(IndexModuleApi.class);
    }

    @Override
    public Flowable<ConstantEntity> getConstant(String auth_code) {
        // "app.const" with the auth code; the response becomes ConstantEntity.
        Flowable<ConstantEntity> ConstantDataBeanObservable = RepositoryUtils.extractData(indexModuleApi.getConstantInfo("app.const", auth_code), ConstantEntity.class);
        return ConstantDataBeanObservable;
    }

    @Override
    public Flowable<SlideDataEntity> getAd(String auth_code, String type, int citycode, String trandeno, String tag) {
        // Inserts the fixed value "app" between type and citycode; the other arguments keep the
        // caller's order. type takes values such as AppConstant.TYPE_SPLASHSCREEN.
        Flowable<SlideDataEntity> SlideDataBeanObservable = RepositoryUtils.extractData(indexModuleApi.getAd("ad.list", auth_code, type,"app", citycode, trandeno, tag), SlideDataEntity.class);
        return SlideDataBeanObservable;
    }

    @Override
    public Flowable<IndexDataEntity> getIndexList(String auth_code, int per, String page_no) {
        // page_no is a String here and is passed through unchanged with per under
        // "index.item.list".
        Flowable<IndexDataEntity> IndexDataBeanObservable = RepositoryUtils.extractData(indexModuleApi.getIndexList("index.item.list", auth_code,per, page_no), IndexDataEntity.class);
        return IndexDataBeanObservable;
    }

    @Override
    public Flowable<IndexNewsDataEntity> getIndexNewsList(String auth_code,String tag, int citycode, int per, String page_no) {
        // Passes an empty string as the first argument. It also swaps citycode ahead of tag,
        // although the caller gives tag first.
        Flowable<IndexNewsDataEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.getIndexNewsList("", auth_code,citycode,tag,per, page_no), IndexNewsDataEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<HomeCategoryEntity> homeProductCategory(String auth_code) {
        // "mall.product.categoryandsub.list" with the auth code, parsed into HomeCategoryEntity.
        Flowable<HomeCategoryEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.homeProductCategory("mall.product.categoryandsub.list", auth_code), HomeCategoryEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<GoodListEntity> homeHotProduct(String auth_code) {
        // "mall.index.hot.product.list" parsed into GoodListEntity, the same type that
        // homeCateProduct and cateProduct return.
        Flowable<GoodListEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.homeHotProduct("mall.index.hot.product.list", auth_code), GoodListEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<GoodListEntity> homeCateProduct(String auth_code) {
        // Differs from homeHotProduct only in the name string "mall.index.cate.product.list".
        Flowable<GoodListEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.homeCateProduct("mall.index.cate.product.list", auth_code), GoodListEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<GoodListEntity> cateProduct(String auth_code, String subCategoryId) {
        // Adds the caller's subCategoryId, a String, to "mall.cate.product.list".
        Flowable<GoodListEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.cateProduct("mall.cate.product.list", auth_code, subCategoryId), GoodListEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<HomeCateCategoryEntity> homeCateCategory(String auth_code) {
        // "mall.cate.sub.category.list" returns the sub-category list as HomeCateCategoryEntity.
        Flowable<HomeCateCategoryEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.homeCateCategory("mall.cate.sub.category.list", auth_code), HomeCateCategoryEntity.class);
        return orderInfoBeanObservable;
    }

    @Override
    public Flowable<HomeLayoutEntity> homeLayout(String auth_code) {
        // "layout.get" with the auth code, parsed into HomeLayoutEntity.
        Flowable<HomeLayoutEntity> orderInfoBeanObservable = RepositoryUtils.extractData(indexModuleApi.homeLayout("layout.get", auth_code), HomeLayoutEntity.class);
        return orderInfoBeanObservable;
    }

}
