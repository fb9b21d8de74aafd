/*
 * Declares two video reads, a list paged by skip and limit and a single video by int id, both as
 * Flowables.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.SceneListEntity;
import com.ixronex.app.model.entity.VideoDataEntity;

import io.reactivex.Flowable;

public interface VideoModuleRepository {
    Flowable<SceneListEntity> getVideoList(String userId, int skip, int limit);
    Flowable<VideoDataEntity> getVideoById(String userId, int videoId);
}
