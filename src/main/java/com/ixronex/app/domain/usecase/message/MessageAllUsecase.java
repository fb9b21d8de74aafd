/*
 * Fetches one page of messages of one type. The four setters fill fields that the build hook
 * passes, in the same order, to the message repository's getMsgData.
 */
package com.ixronex.app.domain.usecase.message;

import io.reactivex.Flowable;

public class MessageAllUsecase extends MessageUseCase {

    private String auth_code;
    private String msgtype;
    private int per;
    private int page_no;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }
    public void setPer(int per) {
        this.per = per;
    }
    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    /**
     * An unset per or page_no is sent as 0, and an unset string is sent as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.messageModuleRepository.getMsgData(auth_code,msgtype,per,page_no);
    }
}
