/*
 * Sends a new background image URL for the user to upLoadBgPic. It also has getters for both
 * fields, so callers can read back what was set.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class MemberUploadBgImgUsecase extends MemberUseCase {
    private String auth_code;
    private String bgimgurl;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getBgimgurl() {
        return bgimgurl;
    }

    public void setBgimgurl(String bgimgurl) {
        this.bgimgurl = bgimgurl;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.upLoadBgPic(auth_code,bgimgurl);
    }
}
