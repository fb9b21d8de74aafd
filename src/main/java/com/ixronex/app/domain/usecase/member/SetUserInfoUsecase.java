/*
 * Submits member info, held as a single string, together with the auth_code to the repository's
 * setUserInfo. Both values are set beforehand and read when the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import android.util.Log;

import io.reactivex.Flowable;

public class SetUserInfoUsecase extends MemberUseCase {
    private String auth_code;
    private String memberinfo;

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(String memberinfo) {
        this.memberinfo = memberinfo;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Writes the memberinfo string itself to the debug log under the tag snow_userinfo before
        // the request is built.
        Log.d("snow_userinfo",memberinfo);
        return this.memberModuleRepository.setUserInfo(
                this.auth_code,this.memberinfo
        );
    }
}
