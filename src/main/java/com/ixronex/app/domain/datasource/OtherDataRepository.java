/*
 * Collects the account and app-level calls behind one lazily created repository over
 * OtherModuleApi: feedback threads, FAQs, third-party binding, push device registration, notices,
 * unread counts, base info, app version and the ticket switch. Most methods forward to the shared
 * otherModuleApi proxy and convert the result with RepositoryUtils.extractData. getAppVersion
 * builds a separate service through createAppVersionService, and getBaseInfo goes through
 * extractDataArray instead.
 */
package com.ixronex.app.domain.datasource;

import com.ixronex.app.model.entity.AppVersionDataEntity;
import com.ixronex.app.model.entity.BaseInfoEntity;
import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.ixronex.app.model.entity.JpushRegEntity;
import com.ixronex.app.model.entity.ProblemItemEntity;
import com.ixronex.app.model.entity.ProblemListDataEntity;
import com.ixronex.app.model.entity.ThirdPartStatusEntity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.ixronex.app.model.entity.UrgentNoticeDataEntity;
import com.ixronex.app.model.entity.TicketSwitchDataEntity;
import com.ixronex.app.model.net.api.OtherModuleApi;
import com.ixronex.app.model.net.repository.OtherModuleRepository;
import com.ixronex.app.model.utils.RepositoryUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Flowable;

public class OtherDataRepository  extends BaseDataRepository implements OtherModuleRepository {

    private static volatile OtherModuleRepository instance = null;

    private Gson mGson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd")
            .create();

    /**
     * The first read avoids locking once the instance exists. The re-read inside the synchronized
     * block keeps two threads that both saw null from each constructing one.
     */
    public static OtherModuleRepository getInstance() {
        OtherModuleRepository tempInstance = instance;
        if (tempInstance == null) {
            synchronized (OtherDataRepository.class) {
                tempInstance = instance;
                if (tempInstance == null) {
                    tempInstance = new OtherDataRepository();
                    instance = tempInstance;
                }
            }
        }
        return tempInstance;
    }

    private OtherModuleApi otherModuleApi;

    /**
     * Builds the proxy used by every method except getAppVersion.
     */
    private OtherDataRepository() {
        otherModuleApi = createService(OtherModuleApi.class);
    }


    @Override
    public Flowable<FeedBackListDataEntity> getFeedback(String auth_code) {
        return RepositoryUtils.extractData(otherModuleApi.getFeedback("member.feedback.list", auth_code), FeedBackListDataEntity.class);
    }

    @Override
    public Flowable<ProblemListDataEntity> getProblems(String auth_code, int page_no) {
        return RepositoryUtils.extractData(otherModuleApi.getProblems("member.faq", auth_code, page_no), ProblemListDataEntity.class);

    }

    @Override
    public Flowable<ProblemItemEntity> getProblemDetail(String auth_code, int id) {
        return RepositoryUtils.extractData(otherModuleApi.getProblemDetail("member.faqcall", auth_code, id), ProblemItemEntity.class);
    }

    /**
     * 反馈详情
     *
     * @param fid
     * @param page_no
     * @return
     */
    @Override
    public Flowable<FeedBackListDataEntity> getFeedbackDetail(String auth_code, long fid, int page_no) {
        // The fixed 10 sits where other paged calls take their per value, so callers choose only
        // the page. For example, page_no 2 asks for the second block of 10 replies in feedback
        // thread fid.
        return RepositoryUtils.extractData(otherModuleApi.getFeedbackDetail("member.feedback.reply.list", auth_code, fid, 10, page_no), FeedBackListDataEntity.class);
    }

    /**
     * fid is a long here as in getFeedbackDetail, and the status string goes to the server
     * unchanged, with a Boolean result.
     */
    @Override
    public Flowable<Boolean> setStatus(String auth_code, long fid, String status) {
        return RepositoryUtils.extractData(otherModuleApi.setStatus("member.feedback.status.set", auth_code, fid, status), Boolean.class);
    }

    @Override
    public Flowable<Boolean> feedbackCommit(String auth_code, String content, String feedback_pic, String otherinfo) {
        return RepositoryUtils.extractData(otherModuleApi.feedbackCommit("common.feedback.post", auth_code, content, feedback_pic, otherinfo), Boolean.class);

    }

    /**
     * 获取第三方绑定
     *
     * @return
     */
    @Override
    public Flowable<ThirdPartStatusEntity> getBindWx(String auth_code) {
        return RepositoryUtils.extractData(otherModuleApi.getBindWx("member.thirdpart.bind.status", auth_code), ThirdPartStatusEntity.class);
    }

    /**
     * 绑定第三方
     *
     * @return
     */
    @Override
    public Flowable<Boolean> thirdPartBind(String auth_code, String type, String open_id, String uid, String headimgurl) {
        return RepositoryUtils.extractData(otherModuleApi.thirdPartBind("member.thirdpart.bind",
                auth_code,
                type, open_id, uid, headimgurl
        ), Boolean.class);
    }


    /**
     * Calls createAppVersionService on every request instead of using otherModuleApi, and always
     * sends Android as the third argument.
     */
    @Override
    public Flowable<AppVersionDataEntity> getAppVersion(String auth_code) {
        return RepositoryUtils.extractData(
                createAppVersionService(OtherModuleApi.class)
                        .getAppVersion("app.version.get", auth_code, "Android"),AppVersionDataEntity.class);
    }

    @Override
    public Flowable<UrgentNoticeDataEntity> getUrgentNotice(String auth_code) {
        return RepositoryUtils.extractData(otherModuleApi.getUrgentNotice("", auth_code), UrgentNoticeDataEntity.class);
    }

    /**
     * Returns the same UnreadMsgDataEntity as the message repository's getUnreadCnt but goes
     * through OtherModuleApi's own call.
     */
    @Override
    public Flowable<UnreadMsgDataEntity> getUnreadCnt(String auth_code) {
        return RepositoryUtils.extractData(otherModuleApi.getUnreadCnt("", auth_code), UnreadMsgDataEntity.class);
    }

    /**
     * Registration returns a JpushRegEntity. bindPushDevice below then ties a device id to the
     * auth_code and yields only a Boolean.
     */
    @Override
    public Flowable<JpushRegEntity> regPushDevice(String auth_code, String regid, String deviceid, String ostype, String osversion , String appversion) {
        return RepositoryUtils.extractData(otherModuleApi.regPushDevice("", auth_code, regid,
                deviceid, ostype, osversion, appversion), JpushRegEntity.class);
    }

    @Override
    public Flowable<Boolean> bindPushDevice(String auth_code, String devid) {
        return RepositoryUtils.extractData(otherModuleApi.bindPushDevice("", auth_code, devid), Boolean.class);
    }

    /**
     * The only call here routed through extractDataArray rather than extractData, though the
     * result is still a single BaseInfoEntity flow.
     */
    @Override
    public Flowable<BaseInfoEntity> getBaseInfo(String auth_code) {
        return RepositoryUtils.extractDataArray(otherModuleApi.getBaseInfo("app.base.info", auth_code), BaseInfoEntity.class);
    }

    @Override
    public Flowable<UrgentNoticeDataEntity> getNoticeInfo(String auth_code) {
        return RepositoryUtils.extractData(otherModuleApi.getNoticeInfo("app.notice", auth_code), UrgentNoticeDataEntity.class);
    }

    /**
     * Takes no auth_code, so it can be called before the user is signed in.
     */
    @Override
    public Flowable<TicketSwitchDataEntity> getTicketSwitch() {
        return RepositoryUtils.extractData(otherModuleApi.getTicketSwitch("ticket.switch.get"), TicketSwitchDataEntity.class);
    }
}
