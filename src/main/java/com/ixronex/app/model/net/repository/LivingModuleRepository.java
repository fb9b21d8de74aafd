/*
 * Declares two chat reads as RxJava Flowables keyed by a token: a list chosen by int page, and a
 * single detail fetched by int id.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.ChatListDataEntity;
import com.ixronex.app.model.entity.LivingDataEntity;

import io.reactivex.Flowable;

public interface LivingModuleRepository {
    /**
     * 获取动态数据&图片专辑数据
     * @param page
     * @param token
     * @return
     */
    public Flowable<ChatListDataEntity> getChatList(String token,
                                                    int page);

    /**
     * 获取大v直播间数据
     * @param token
     * @param id
     */
    public Flowable<LivingDataEntity> getChatDetail(String token,
                                                    int id);
}
