/*
 * Submits a user's feedback text, with one optional image, and reports progress to a
 * FeedBackCommitView. initUpload is the entry point. It rejects empty text and sends text alone
 * when there is no image path. Otherwise it fetches an upload token, uploads the image through the
 * Qiniu SDK and passes the stored key to feedbackCommmit. Both use cases share the auth code read
 * in the constructor, and the loading indicator shown at the start is dismissed on each failure
 * branch and on success.
 */
package com.ixronex.app.view.othermodule.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetQiNiuTokenUsecase;
import com.ixronex.app.domain.usecase.other.FeedBackCommitUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.QiNiuAuthDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.DeviceUtils;
import com.ixronex.app.utils.NativeUtils;
import com.ixronex.app.utils.Utils;
import com.google.gson.Gson;
import com.ixronex.app.config.QiniuUploads;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackCommitPresenter extends BasePresenter<FeedBackCommitView> {

    //获取七牛token
    private GetQiNiuTokenUsecase getQiNiuTokenUsecase = new GetQiNiuTokenUsecase();
    //提交反馈
    private FeedBackCommitUsecase feedBackCommitUsecase = new FeedBackCommitUsecase();

    /**
     * Read once at construction, so this presenter keeps the code of the user logged in at that
     * moment; it is also sent inside the otherinfo JSON.
     */
    private String authCode;

    /**
     * A logged-in user must exist here, because getUser() is dereferenced directly.
     */
    public FeedBackCommitPresenter() {
        //获取authcode
        authCode = UserDaoImpl.getInstance().getUser().auth_code;

        getQiNiuTokenUsecase.setAuth_code(authCode);
        feedBackCommitUsecase.setAuth_code(authCode);
    }

    /**
     * 先根据是否有图片获得相应的token，完成上传操作
     *
     * @param content
     * @param imagePath
     */
    public void initUpload(final Context context, final String content, final String imagePath) {
        // Loading is shown before validation, so the empty-content branch has to dismiss it
        // itself.
        getView().showLoading();
        if (TextUtils.isEmpty(content)) {
            getView().showMsg("提交内容不能为空");
            getView().dismissLoading();
        } else if (TextUtils.isEmpty(imagePath)) {
            //执行文本提交
            feedbackCommmit(context, content, imagePath);
        } else {
            // With an image, the token request comes first; the upload and the final commit run
            // only from its onNext.
            getQiNiuTokenUsecase.execute(new DefaultSubscriber<QiNiuAuthDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showMsg(errorResponseEntity.getError().getDesp());
                    getView().dismissLoading();
                }

                @Override
                public void onNext(QiNiuAuthDataEntity qiNiuAuthDataEntity) {
                    uploadImage(context, content, imagePath,qiNiuAuthDataEntity.getToken());
                }
            });
        }
    }

    //执行七牛上传操作，上传的key为 feedback/年月/用户id的md5/时间+扩展名，上传完成后提交反馈
    private void uploadImage(final Context context, final String content, String path, String token) {
        UploadManager uploadManager = QiniuUploads.newManager();
        final File pic = new File(path);
        String fileName = pic.getName();
        // ext keeps the dot, so "a.jpg" gives ".jpg"; a name with no dot gives "".
        int idx = fileName.lastIndexOf(".");
        String ext = idx < 0 ? "" : fileName.substring(idx);
        // Example: for photo.png the key is feedback/, then the current yyyyMM, then the md5 of
        // the user id, then Utils.getTime() followed by .png.
        String imgPath = "feedback/" + DateUtil.format(new Date(), "yyyyMM") + "/" + NativeUtils.md5(UserDaoImpl.getInstance().getUser().id) + "/" + Utils.getTime() + ext;

        // The key handed to complete is the one stored as the feedback picture; a null info or a
        // non-OK response ends the flow with a message.
        uploadManager.put(path, imgPath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //图片上传完成后，执行文本提交
                if (info != null && info.isOK()) {
                    feedbackCommmit(context, content, key);
                } else {
                    getView().showMsg("图片上传失败");
                    getView().dismissLoading();
                }
            }
        }, new UploadOptions(null, null, false, null, null));
    }

    /**
     * 根据是否有图片，做相应处理，执行提交
     *
     * @param content
     * @param key
     */
    public void feedbackCommmit(final Context context, String content, String key) {
        // The use case is reused, so every field is set again on each call; for text-only feedback
        // initUpload passes the empty image path here, which takes the null branch.
        feedBackCommitUsecase.setContent(content);
        // With no key, the picture field is cleared on this call.
        if (!TextUtils.isEmpty(key)) {
            feedBackCommitUsecase.setFeedback_pic(key);
        } else {
            feedBackCommitUsecase.setFeedback_pic(null);
        }
        feedBackCommitUsecase.setOtherinfo(getOtherInfo(context));
        feedBackCommitUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
                getView().dismissLoading();
            }

            @Override
            public void onNext(Boolean entity) {
                getView().commitSuccess();
                getView().dismissLoading();
            }
        });
    }

    /**
     * 封装上传的json字符串
     *
     * @return
     */
    public String getOtherInfo(Context context) {
        // Produces a flat JSON object with the four keys auth_code, os_code, version_code and
        // device_code, all string values; being a HashMap, its key order in the output is not
        // fixed.
        Gson gson = new Gson();
        String os_code = DeviceUtils.getSystemVersion();//系统版本；
        String version_code = Utils.getVersionName(context);//app版本名
        String device_code = DeviceUtils.getSystemModel();//设备型号
        Map<String, String> map = new HashMap<>();
        map.put("auth_code", authCode);
        map.put("os_code", os_code);
        map.put("version_code", version_code);
        map.put("device_code", device_code);
        return gson.toJson(map);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Only the two use-case subscriptions are cancelled here; the Qiniu upload started in
        // uploadImage is not tied to them.
        getQiNiuTokenUsecase.unsubscribe();
        feedBackCommitUsecase.unsubscribe();
    }
}
