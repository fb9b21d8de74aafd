/*
 * Use case that loads one page of the video list for an auth code. Callers set the code, page
 * number and page size before the stream is built, or null and 0 are sent.
 */
package com.ixronex.app.domain.usecase.video;

import io.reactivex.Flowable;

/**
 * 获取视频列表
 */

public class GetVideoListUsecase extends VideoUseCase {
    private String auth_code;
    private int per;
    private int page_no;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Arguments go in the order auth code, page number, page size, which is not the order the
        // fields are declared in.
        return videoModuleRepository.getVideoList(this.auth_code,this.page_no,this.per);
    }
}
