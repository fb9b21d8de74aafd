/*
 * Runs tag, hot-word and news searches through one lazily created repository over SearchModuleApi.
 * The constructor builds the proxy once through the inherited createService. Every method takes
 * per as a String and page_no as an int, forwards them with the search key, and converts the reply
 * with RepositoryUtils.extractData.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.HotSearchDataEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.net.api.SearchModuleApi;
import com.ixronex.app.model.net.repository.SearchModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class SearchDataRepository extends BaseDataRepository implements SearchModuleRepository {
    private static volatile SearchModuleRepository instance = null;

    /**
     * Double-checked locking: the volatile read skips the lock once built, and the re-read inside
     * synchronized stops racing threads from creating two repositories.
     */
    public static SearchModuleRepository getInstance() {
        SearchModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (SearchDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new SearchDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private SearchModuleApi searchModuleApi;
    private SearchDataRepository() {
        searchModuleApi = createService(SearchModuleApi.class);
    }

    @Override
    public Flowable<IndexDataEntity> searchByTag(String auth_code , String id, String per, int page_no) {
        return RepositoryUtils.extractData(
                searchModuleApi.searchByTag("", auth_code, id, per, page_no), IndexDataEntity.class);
    }

    /**
     * The only call here with a dotted method name, search.word.list. type chooses which hot-word
     * list is returned, into HotSearchDataEntity.
     */
    @Override
    public Flowable<HotSearchDataEntity> searchHot(String auth_code , String type, String per, int page_no) {
        return RepositoryUtils.extractData(
                searchModuleApi.searchHot("search.word.list", auth_code, type, per, page_no), HotSearchDataEntity.class)  ;
    }

    /**
     * Free-text search that shares IndexDataEntity with searchByTag, so both results can be shown
     * by the same list code.
     */
    @Override
    public Flowable<IndexDataEntity> searchNews(String auth_code , String searchvalue, String per, int page_no) {
        return RepositoryUtils.extractData(
                searchModuleApi.searchNews("", auth_code, searchvalue, per, page_no), IndexDataEntity.class);
    }
}
