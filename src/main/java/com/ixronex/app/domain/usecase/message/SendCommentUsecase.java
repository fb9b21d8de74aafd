/*
 * Loads one page of sent comments by forwarding the auth code, the int page size and the page
 * number to getSendCommentData.
 */
package com.ixronex.app.domain.usecase.message;

import io.reactivex.Flowable;

public class SendCommentUsecase extends MessageUseCase {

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

    /**
     * If no setter is called, per and page_no are both sent as 0.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.messageModuleRepository.getSendCommentData(auth_code,per,page_no);
    }
}
