/*
 * Exposes the message-centre calls of MessageModuleApi through one shared repository: paged
 * message lists, unread counts, sent comments and the removal of messages and comments.
 * getInstance creates the repository on first use with double-checked locking, and the constructor
 * builds the API proxy through the inherited createService. Every method passes its arguments
 * straight through and converts the response with RepositoryUtils.extractData, either into an
 * entity class or into Boolean for the two removal calls.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.ixronex.app.model.net.api.MessageModuleApi;
import com.ixronex.app.model.net.repository.MessageModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class MessageDataRepository extends BaseDataRepository implements MessageModuleRepository {

    private static volatile MessageModuleRepository instance = null;

    /**
     * Reads the volatile field once into a local, so the usual already-built path costs one
     * volatile read and takes no lock.
     */
    public static MessageModuleRepository getInstance() {
        MessageModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (MessageDataRepository.class) {
                tempInstance = instance;
                // A thread that waited on the lock while another built the repository finds it
                // here and reuses it instead of creating a second one.
                if (tempInstance == null) {
                    tempInstance = new MessageDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    /**
     * Built once in the constructor and shared by every call on this instance.
     */
    private MessageModuleApi messageModuleApi;
    public MessageDataRepository() {
        messageModuleApi = createService(MessageModuleApi.class);
    }
    @Override
    public Flowable<MyMessageDataEntity> getMsgData(String auth_code, String msgtype, int per, int page_no) {
        return RepositoryUtils.extractData(
                messageModuleApi.getMsgData("", auth_code,msgtype,per,page_no), MyMessageDataEntity.class);
    }

    /**
     * The outcome arrives as a Flowable of Boolean rather than an entity, and idString and tradeno
     * are forwarded unchanged.
     */
    @Override
    public Flowable<Boolean> removeItems(String auth_code, String idString, String tradeno) {
        return RepositoryUtils.extractData(
                messageModuleApi.removeItems("",
                        auth_code,
                        idString,
                        tradeno), Boolean.class);
    }

    @Override
    public Flowable<UnreadMsgDataEntity> getUnreadCnt(String auth_code) {
        return RepositoryUtils.extractData(
                messageModuleApi.getUnreadCnt("", auth_code), UnreadMsgDataEntity.class)  ;
    }

    /**
     * Paging works like getMsgData: per and page_no go through as ints in that order.
     */
    @Override
    public Flowable<MyCommentDataEntity> getSendCommentData(String auth_code, int per, int page_no) {
        return RepositoryUtils.extractData(
                messageModuleApi.getSendCommentData("", auth_code,per,page_no), MyCommentDataEntity.class);
    }

    @Override
    public Flowable<Boolean> removeSendCommentItems(String auth_code, String commentids) {
        return RepositoryUtils.extractData(
                messageModuleApi.removeSendCommentItems("",
                        auth_code
                        , commentids), Boolean.class);
    }
}
