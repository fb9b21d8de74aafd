/*
 * Declares message-centre calls as RxJava Flowables keyed by a token: paged reads of messages and
 * sent comments, an unread count, and deletions that report success as a Boolean.
 */
package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;

import io.reactivex.Flowable;

public interface MessageModuleRepository {
    Flowable<MyMessageDataEntity> getMsgData(String token,
                                             String type,
                                             int page,
                                             int row);

    Flowable<Boolean> removeItems(String token, String id, String type);

    Flowable<UnreadMsgDataEntity> getUnreadCnt(String token);

    Flowable<MyCommentDataEntity> getSendCommentData(
            String token,
            int page, int pageSize);

    /**
     * Takes the items as one ids string rather than a list.
     */
    Flowable<Boolean> removeSendCommentItems(String
                                                     token, String ids);
}
