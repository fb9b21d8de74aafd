/*
 * Loads one page of the problem list for the auth code through getProblems.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class ProblemsUsecase extends OtherUseCase {

    int page_no;
    String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPage_no(int page_no){
        this.page_no = page_no;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        // Page number and auth code are read here, so an unset page_no is sent as 0.
        return otherModuleRepository.getProblems(auth_code,page_no);

    }
}
