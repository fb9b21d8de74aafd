/*
 * Declares news reads as RxJava Flowables keyed by a token. One is a paged list driven by a url,
 * an int id and a pageSize. The other two fetch a single item by int newsId and emit different
 * entities.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.NewsDataEntity;
import com.ixronex.app.model.entity.NewsDetail4Entity;

import io.reactivex.Flowable;

public interface NewsModuleRepository {
    /**
     * 获取新闻集合数据
     * */
    public Flowable<IndexDataEntity> getNewsList(
            String token,
            int page,
            String url,
            int id, int pageSize);

    /**
     * 获取新闻实体数据
     * */
    public Flowable<NewsDataEntity> getNewsById(
            String token,
            int newsId);

    /**
     * 获取新闻详情
     * */
    public Flowable<NewsDetail4Entity> getNewsDetail4ById(
            String token,
            int newsId);
}
