/*
 * Passes the headImage string and auth_code to upLoadUserHeadPic to update the user's head
 * picture. Only auth_code has a getter.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class MemberUploadImageUsecase extends MemberUseCase {
    private String auth_code;
    private String headImage;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.upLoadUserHeadPic(auth_code,headImage);
    }
}
