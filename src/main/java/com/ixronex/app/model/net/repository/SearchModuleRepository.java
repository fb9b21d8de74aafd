/*
 * Declares three search calls, each taking a token and returning an RxJava Flowable.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.HotSearchDataEntity;
import com.ixronex.app.model.entity.IndexDataEntity;

import io.reactivex.Flowable;

public interface SearchModuleRepository {
    /**
     * Only this call takes a keyword and channel; the other two take an id string, a type and a
     * page.
     */
    Flowable<IndexDataEntity> searchByTag(
            String token,
            String keyword,
            String channel,
            int id);

    Flowable<HotSearchDataEntity> searchHot(
            String token,
            String id,
            String type,
            int page);

    Flowable<IndexDataEntity> searchNews(
            String token,
            String id,
            String type,
            int page);
}
