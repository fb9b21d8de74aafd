/*
 * Sends a third-party binding request: type, open_id, uid and a head image URL, after the auth
 * code, go to thirdPartBind.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class ThirdPartBindUsecase extends OtherUseCase {

    String auth_code;
    String type;
    String open_id;
    String uid;
    String headimgurl;
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // All five strings are read at build time; any setter not called leaves null in its place.
        return otherModuleRepository.thirdPartBind(auth_code,type,open_id,uid,headimgurl);

    }
}
