/*
 * Use case that loads one video by id for an auth code; unset setters leave null and 0 in the
 * request.
 */
package com.ixronex.app.domain.usecase.video;

import io.reactivex.Flowable;

/**
 * 获取视频
 */

public class GetVideoUsecase extends VideoUseCase {
    private String auth_code;
    private int id;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return videoModuleRepository.getVideoById(this.auth_code,this.id);
    }
}
