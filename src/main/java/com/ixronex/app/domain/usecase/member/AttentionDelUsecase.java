/*
 * Removes an attention record through the member repository's delAttention, taking the same four
 * values as AttentionAddUsecase: auth code, relate type, relate id and action.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AttentionDelUsecase extends MemberUseCase {
    private String auth_code;
    private String relate;
    private int relateid;
    private String action;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setRelate(String relate) {
        this.relate = relate;
    }

    public void setRelateid(int relateid) {
        this.relateid = relateid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // An unset relateid is sent as 0 and unset strings as null.
        return memberModuleRepository.delAttention(auth_code, relate, relateid, action);
    }
}
