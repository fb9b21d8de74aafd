/*
 * Gathers the six values for a third-party login through separate setters and passes them in one
 * thirdpartyLogin call to the user repository when its stream is built.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class ThirdPartyLoginUsecase extends UserUseCase {

    private String open_id;

    private String nickname;

    private String type;

    private String headimgurl;

    private String uid;

    private String auth_code;

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Argument order differs from field order: auth_code, open_id, type, nickname, headimgurl,
        // then uid; any value never set is passed as null.
        return userModuleRepository.thirdpartyLogin(auth_code,open_id,type,nickname,headimgurl,uid);
    }
}
