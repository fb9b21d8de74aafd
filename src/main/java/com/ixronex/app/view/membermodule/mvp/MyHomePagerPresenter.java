/*
 * Drives the user's home page by loading member info and replacing the head image. A head image
 * change runs as a chain. initUpload fetches an upload token, and uploadImage sends the file to
 * Qiniu storage under a generated key. chageUserHeadImage then saves that key as the head image,
 * and getBaseInfo reloads member info for the view. Each request reads the auth code from the user
 * held by UserDao. All three use cases are unsubscribed when the view detaches.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetQiNiuTokenUsecase;
import com.ixronex.app.domain.usecase.member.MemberMineInfoUsecase;
import com.ixronex.app.domain.usecase.member.MemberUploadImageUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.QiNiuAuthDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.NativeUtils;
import com.ixronex.app.utils.Utils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixronex.app.config.QiniuUploads;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.Date;

public class MyHomePagerPresenter extends MvpBasePresenter<MyHomePagerView> {
    /**
     * The user store singleton; its current user supplies the auth code and id for every request.
     */
    private UserDao userDao;
    private MemberMineInfoUsecase memberMineInfoUsecase;
    private MemberUploadImageUsecase memberUploadImageUsecase;
    private GetQiNiuTokenUsecase getQiNiuTokenUsecase;

    public MyHomePagerPresenter() {
        userDao = UserDaoImpl.getInstance();
        memberMineInfoUsecase = new MemberMineInfoUsecase();
        memberUploadImageUsecase = new MemberUploadImageUsecase();
        getQiNiuTokenUsecase = new GetQiNiuTokenUsecase();
    }

    /**
     * Entry point for a head image change; imagePath is a local file path that is captured for the
     * token callback.
     */
    public void initUpload(final String imagePath) {
        getQiNiuTokenUsecase.setAuth_code(userDao.getUser().auth_code);
        getQiNiuTokenUsecase.execute(new DefaultSubscriber<QiNiuAuthDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(QiNiuAuthDataEntity qiNiuAuthDataEntity) {
                // The token from this response authorizes the storage upload that follows.
                uploadImage(imagePath, qiNiuAuthDataEntity.getToken());
            }
        });

    }

    private void uploadImage(final String imagePath, String token) {
        getView().showStartUpload();
        UploadManager uploadManager = QiniuUploads.newManager();
        File file = new File(imagePath);
        String fileName = file.getName();
        // Keeps the dot, e.g. "a.jpg" gives ".jpg"; a name with no dot gives "".
        String endName = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";
        // The key groups uploads by month and by a hash of the user id, and names the file by the
        // current time plus the old extension. For example, "a.jpg" lands under
        // "headpic/<yyyyMM>/<md5 of id>/" as "<time>.jpg".
        String key = "headpic/" + DateUtil.format(new Date(), "yyyyMM") + "/" + NativeUtils.md5(userDao.getUser().id) + "/" + Utils.getTime() + endName;
        // The first completion argument is the upload key, saved as the head image once the upload
        // succeeded; a failed one is told. The progress value goes straight to the view. Once the
        // view is gone the upload is cancelled and its callbacks do nothing.
        uploadManager.put(imagePath, key, token, (s, responseInfo, jsonObject) -> {
            if (getView() == null) {
                return;
            }
            if (responseInfo.isOK()) {
                // It is the storage key that gets saved and later passed to showUploadSuccess, not
                // a full URL.
                chageUserHeadImage(s);
            } else {
                getView().showMessage("图片上传失败");
            }
        }, new UploadOptions(null, null, false, (s, v) -> {
            if (getView() != null) {
                getView().updataProgress(v);
            }
        }, () -> getView() == null));
    }

    /**
     * Stores the uploaded key as the user's head image on the server, then chains into a member
     * info reload.
     */
    private void chageUserHeadImage(final String imageUrl) {

        memberUploadImageUsecase.setAuth_code(userDao.getUser().auth_code);
        memberUploadImageUsecase.setHeadImage(imageUrl);
        memberUploadImageUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(Boolean success) {
                getView().showUploadSuccess(imageUrl);
                // Reloads member info so the rest of the page reflects the new head image, not
                // just the success callback.
                getBaseInfo();
            }
        });

    }


    /**
     * Public so the view can load member info itself; it also runs after each saved head image.
     */
    public void getBaseInfo() {
        memberMineInfoUsecase.setAuth_code(userDao.getUser().auth_code);
        memberMineInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(MemberDataEntity memberDataEntity) {
                getView().showBaseInfo(memberDataEntity);
            }
        });

    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Only the use cases are cancelled here; the storage upload stops through its own
        // cancellation check.
        memberMineInfoUsecase.unsubscribe();
        memberUploadImageUsecase.unsubscribe();
        getQiNiuTokenUsecase.unsubscribe();
    }
}
