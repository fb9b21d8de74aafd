package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.AppVersionDataEntity;
import com.ixronex.app.model.entity.BaseInfoEntity;
import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.ixronex.app.model.entity.TicketSwitchDataEntity;
import com.ixronex.app.model.entity.JpushRegEntity;
import com.ixronex.app.model.entity.ProblemItemEntity;
import com.ixronex.app.model.entity.ProblemListDataEntity;
import com.ixronex.app.model.entity.ThirdPartStatusEntity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.ixronex.app.model.entity.UrgentNoticeDataEntity;

import io.reactivex.Flowable;

public interface OtherModuleRepository {
    /**
     * 获取基础数据
     * @param token
     * @return
     */
    Flowable<BaseInfoEntity> getBaseInfo(String token);

    /**
     * 问题分类及问题列表
     * @param token
     * @param type
     * @return
     */
    Flowable<ProblemListDataEntity> getProblems(
            String token,
            int type);

    /**
     * 问题详情
     * @param token
     * @param id
     * @return
     */
    Flowable<ProblemItemEntity> getProblemDetail(
            String token,
            int id);

    /**
     * 获取微信绑定状态
     * @return
     */
    Flowable<ThirdPartStatusEntity> getBindWx(
            String token
    );

    /**
     * 设置状态
     * @return
     */
    Flowable<Boolean> setStatus(
            String token,
            long id,
            String type
    );

    /**
     * 绑定微信
     * @param token
     * @param openId
     * @param unionId
     * @param nickname
     * @param avatarUrl
     * @return
     */
    Flowable<Boolean> thirdPartBind(String token,
                                    String openId,
                                    String unionId,
                                    String nickname,
                                    String avatarUrl);


    /**
     * 获取未读消息数
     * @param token
     * @return
     */
    Flowable<UnreadMsgDataEntity> getUnreadCnt(String token);

    /**
     * 绑定推送设备
     * @param token
     * @param id
     * @return
     */
    Flowable<Boolean> bindPushDevice(String token,
                                     String id);


    /**
     * 注册推送设备
     * @param token
     * @return
     */
    Flowable<JpushRegEntity> regPushDevice(String token,
                                    String id,
                                    String type,
                                    String appVersion,
                                    String brand,
                                    String os);


    /**
     * 提交反馈
     * @param token
     * @param feedbackId
     * @param module
     * @return
     */
    Flowable<Boolean> feedbackCommit(
            String token,
            String feedbackId,
            String module,
            String content);

    /**
     * 获取紧急通知
     * @param token
     * @return
     */
    Flowable<UrgentNoticeDataEntity> getUrgentNotice(String token);

    /**
     * 获取通知信息
     * @param token
     * @return
     */
    Flowable<UrgentNoticeDataEntity> getNoticeInfo(String token);

    /**
     * 检查app升级
     * */
    Flowable<AppVersionDataEntity> getAppVersion(String token);

    /**
     * 获取反馈列表
     * */
    Flowable<FeedBackListDataEntity> getFeedback(String token);

    /**
     * 获取回复列表
     * */
    Flowable<FeedBackListDataEntity> getFeedbackDetail(
            String token,
            long id,
            int page);

    /**
     * 购票、卡券、余额与活动的开关
     * */
    Flowable<TicketSwitchDataEntity> getTicketSwitch();
}
