/*
 * Fetches one problem entry by int id, with the auth code, through getProblemDetail.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class ProblemDetailUsecase extends OtherUseCase {

    int id;
    String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setId(int id){
        this.id = id;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        // An id that was never set is sent as 0.
        return otherModuleRepository.getProblemDetail(auth_code,id);

    }
}
