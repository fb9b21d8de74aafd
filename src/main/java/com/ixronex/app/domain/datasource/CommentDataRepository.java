/*
 * Implements CommentModuleRepository as a lazily created singleton that turns each comment call
 * into a Flowable of a parsed entity. Each method logs its arguments, calls the matching
 * CommentModuleApi overload with an empty string as the first argument, then passes the raw call
 * to RepositoryUtils.extractData along with the target class. The API object is created once, in
 * the private constructor, through BaseDataRepository.createService.
 */
package com.ixronex.app.domain.datasource;

import android.util.Log;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.model.net.api.CommentModuleApi;
import com.ixronex.app.model.net.repository.CommentModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;

import io.reactivex.Flowable;

public class CommentDataRepository extends BaseDataRepository implements CommentModuleRepository {

    /**
     * Held as volatile for the double-checked locking in getInstance.
     */
    private volatile static CommentModuleRepository instance = null;
    /**
     * Built once in the constructor and used by every method; it is never reassigned.
     */
    private CommentModuleApi commentModuleApi;

    /**
     * Returns a singleton instance of {@code CommentDataRepository}.
     *
     * @return a singleton of type {@code CommentDataRepository}.
     */
    public static CommentModuleRepository getInstance() {
        // Reads the volatile field into a local once, then checks again under the class lock, so
        // at most one instance is created even when threads race.
        CommentModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (CommentDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new CommentDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private CommentDataRepository() {//构造
        super();
        // Because the constructor is private and only getInstance calls it, the API service is
        // created once per loaded class.
        commentModuleApi = createService(CommentModuleApi.class);
    }

    @Override
    public Flowable<SendCommentDataEntity> sendComment(String auth_code, String maintype, int mainid, String content) {
        Log.d("snow", "一级||发送评论参数====" + maintype + "----" + mainid + "=====" + content);
        Flowable<SendCommentDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.sendComment("", auth_code, maintype, mainid, content), SendCommentDataEntity.class);
        return CommentDataBeanObservable;
    }

    @Override
    public Flowable<SendCommentDataEntity> sendComment(String auth_code, String maintype, int mainid, String content, int refid) {
        Log.d("snow", "2发送评论参数====" + maintype + "----" + mainid + "=====" + content + "==refid====" + refid);
        // refid is added as the last API argument, after content.
        Flowable<SendCommentDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.sendComment("", auth_code, maintype, mainid, content, refid), SendCommentDataEntity.class);
        return CommentDataBeanObservable;
    }

    @Override
    public Flowable<Boolean> likeComment(String auth_code, int commentid) {
        Log.d("snow", "点赞评论参数====" + commentid + "----");
        Flowable<Boolean> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.likeComment("", auth_code, commentid), Boolean.class);
        return CommentDataBeanObservable;
    }

    @Override
    public Flowable<CommentListDataEntity> getCommentList(String maintype, int mainid, String auth_code, int level, int rootid, int per, int page_no) {

        // mainid  主体ID
        // auth_code   加密token，游客留空

        Log.d("snow12", "获取评论列表参数====" + maintype + "||" + mainid + "-----" + level + "-----" + rootid + "----" + per + "=====" + page_no);
        // Argument order changes on the way to the API: auth_code moves after mainid, ahead of
        // level.
        Flowable<CommentListDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.getCommentList("", maintype, mainid, auth_code, level, rootid, per, page_no), CommentListDataEntity.class);
        return CommentDataBeanObservable;
    }

    @Override
    public Flowable<CommentListDataEntity> getCommentList(String maintype, int mainid, String auth_code, int level, int per, int page_no) {
        Log.d("snow12", "获取评论列表参数====" + maintype + "||" + mainid + "-----" + level + "---------" + per + "=====" + page_no);
        Flowable<CommentListDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.getCommentList("", maintype, mainid, auth_code, level, per, page_no), CommentListDataEntity.class);
        return CommentDataBeanObservable;
    }

    /**
     * Sends no auth_code, so it uses the API overload without it but still passes rootid.
     */
    @Override
    public Flowable<CommentListDataEntity> getCommentList(String maintype, int mainid, int level, int rootid, int per, int page_no) {
        Log.d("snow", "获取评论列表参数====" + maintype + "||" + mainid + "---------" + level + "-----" + rootid + "----" + per + "=====" + page_no);
        Flowable<CommentListDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.getCommentList("", maintype, mainid, level, rootid, per, page_no), CommentListDataEntity.class);
        return CommentDataBeanObservable;
    }

    /**
     * Sends neither auth_code nor rootid, which leaves the fewest arguments: maintype, mainid,
     * level, per and page_no.
     */
    @Override
    public Flowable<CommentListDataEntity> getCommentList(String maintype, int mainid, int level, int per, int page_no) {
        Log.d("snow", "获取评论列表参数====" + maintype + "||" + mainid + "---------" + level + "---------" + per + "=====" + page_no);
        Flowable<CommentListDataEntity> CommentDataBeanObservable = RepositoryUtils.extractData(commentModuleApi.getCommentList("", maintype, mainid, level, per, page_no), CommentListDataEntity.class);
        return CommentDataBeanObservable;
    }

}
