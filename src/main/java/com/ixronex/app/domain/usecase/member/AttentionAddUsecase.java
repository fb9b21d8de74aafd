/*
 * Adds an attention record through the member repository for a relate type, relate id and action,
 * logging those three values at debug level first.
 */
package com.ixronex.app.domain.usecase.member;

import android.util.Log;

import io.reactivex.Flowable;

public class AttentionAddUsecase extends MemberUseCase {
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
        // Only relate, relateid and action are written under the AttentionAddUsecaseTAG tag; the
        // auth code is not logged.
        Log.d("AttentionAddUsecaseTAG","relate="+relate);
        Log.d("AttentionAddUsecaseTAG","relateid="+relateid);
        Log.d("AttentionAddUsecaseTAG","action="+action);
        return memberModuleRepository.addAttention(auth_code, relate, relateid, action);
    }
}
