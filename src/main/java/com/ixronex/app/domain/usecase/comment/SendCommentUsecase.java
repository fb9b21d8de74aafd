/*
 * Collects the data for a new comment and builds its stream from one of two sendComment overloads,
 * chosen by refid.
 */
package com.ixronex.app.domain.usecase.comment;

import io.reactivex.Flowable;

public class SendCommentUsecase extends CommentUseCase {

    private String auth_code;

    private String maintype;

    private int mainid;

    private String content;

    private int refid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setMaintype(String maintype) {
        this.maintype = maintype;
    }
    public void setMainid(int mainid) {
        this.mainid = mainid;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setRefid(int refid) {
        this.refid = refid;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        // A refid of 0, which is also the default when setRefid is never called, uses the
        // four-argument form; any other value, e.g. 15, is passed as a fifth argument.
        if (refid == 0){
            return commentModuleRepository.sendComment(auth_code,maintype,mainid,content);
        }else {
            return commentModuleRepository.sendComment(auth_code,maintype,mainid,content,refid);
        }
    }
}
