/*
 * Reads news content through NewsModuleApi inside one lazily created, shared repository. The
 * constructor builds the API proxy once through the inherited createService. The two detail
 * methods fetch a single article by int id into different entity classes. getNewsList pages a
 * category, and each call converts the API's Flowable with RepositoryUtils.extractData.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.NewsDataEntity;
import com.ixronex.app.model.entity.NewsDetail4Entity;
import com.ixronex.app.model.net.api.NewsModuleApi;
import com.ixronex.app.model.net.repository.NewsModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class NewsDataRepository  extends BaseDataRepository implements NewsModuleRepository {

    private static volatile NewsModuleRepository instance = null;

    /**
     * Double-checked locking on the volatile field: the first check skips the lock once the
     * repository exists, and the second stops racing threads from creating two.
     */
    public static NewsModuleRepository getInstance() {
        NewsModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (NewsDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new NewsDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private NewsModuleApi newsModuleApi;
    private NewsDataRepository() {
        newsModuleApi = createService(NewsModuleApi.class);
    }
    @Override
    public Flowable<NewsDataEntity> getNewsById(String auth_code, int id) {
        return RepositoryUtils.extractData(
                newsModuleApi.getNewsById("", auth_code, id), NewsDataEntity.class);
    }

    /**
     * Same id lookup as getNewsById but through a separate API call, parsed into NewsDetail4Entity
     * instead of NewsDataEntity.
     */
    @Override
    public Flowable<NewsDetail4Entity> getNewsDetail4ById(String auth_code, int id) {
        return RepositoryUtils.extractData(
                newsModuleApi.getNewsDetail4ById("", auth_code, id), NewsDetail4Entity.class);
    }

    /**
     * Takes page_no before per, the reverse of most paged calls in this package, and forwards them
     * in that same order. Callers must mind the position, since both are ints.
     */
    @Override
    public Flowable<IndexDataEntity> getNewsList(String auth_code, int typeid, String catename, int page_no, int per)
    {
        return RepositoryUtils.extractData(
                newsModuleApi.getNewsList("", auth_code, typeid, catename, page_no, per)
                , IndexDataEntity.class);
    }


}
