/*
 * Submits a feedback entry: four strings set by the caller (auth code, text, picture value and
 * extra info) are passed in that order to feedbackCommit when the use case is built.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class FeedBackCommitUsecase extends OtherUseCase {

    String auth_code;
    String content;
    String feedback_pic;
    String otherinfo;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedback_pic(String feedback_pic) {
        this.feedback_pic = feedback_pic;
    }

    public void setOtherinfo(String otherinfo) {
        this.otherinfo = otherinfo;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Nothing is checked here, so an unset or empty field goes to the repository unchanged, as
        // null or "".
        return otherModuleRepository.feedbackCommit(auth_code,content,feedback_pic,otherinfo);

    }
}
