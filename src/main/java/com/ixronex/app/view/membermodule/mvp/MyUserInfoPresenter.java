/*
 * Drives the profile screen: it loads the member's profile, saves gender, birthday and area one
 * field at a time, and replaces the head or background image. An image change runs as a chain.
 * initUpload fetches an upload token, and uploadImage sends the file to Qiniu storage under a
 * generated key. On success chageUserHeadImage or changeBgImg hands that key to the server and
 * then reloads the profile through getUserInfo. detachView unsubscribes every use case the
 * presenter holds.
 */
package com.ixronex.app.view.membermodule.mvp;

import android.util.Log;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetQiNiuTokenUsecase;
import com.ixronex.app.domain.usecase.member.GetUserInfoUsecase;
import com.ixronex.app.domain.usecase.member.MemberUploadBgImgUsecase;
import com.ixronex.app.domain.usecase.member.MemberUploadImageUsecase;
import com.ixronex.app.domain.usecase.member.SetUserInfoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.ixronex.app.model.entity.QiNiuAuthDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.NativeUtils;
import com.ixronex.app.utils.Utils;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.ixronex.app.config.QiniuUploads;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;
import java.util.Date;

public class MyUserInfoPresenter extends MvpBasePresenter<MyUserInfoView> {
    /**
     * setGender, setBirth and setArea all reuse this single instance, each overwriting its member
     * info before calling execute.
     */
    private SetUserInfoUsecase setUserInfoUsecase=new SetUserInfoUsecase();
    private GetUserInfoUsecase getUserInfoUsecase=new GetUserInfoUsecase();
    private GetQiNiuTokenUsecase getQiNiuTokenUsecase=new GetQiNiuTokenUsecase();
    private MemberUploadImageUsecase memberUploadImageUsecase=new MemberUploadImageUsecase();
    private MemberUploadBgImgUsecase memberUploadBgImgUsecase=new MemberUploadBgImgUsecase();

    /**
     * Reads the stored user once, so every request this presenter makes uses the auth code current
     * at construction; a null user from getUser() would throw a NullPointerException here.
     */
    public MyUserInfoPresenter(){
       String auth_code= UserDaoImpl.getInstance().getUser().auth_code;
        setUserInfoUsecase.setAuth_code(auth_code);
        getUserInfoUsecase.setAuth_code(auth_code);
        getQiNiuTokenUsecase.setAuth_code(auth_code);
        memberUploadImageUsecase.setAuth_code(auth_code);
        memberUploadBgImgUsecase.setAuth_code(auth_code);
    }
    /**
     * Errors show the server's error description, and success hands the whole entity to
     * setUserInfo. Both image-change paths call this again after the server accepts the new image,
     * so the screen shows the stored profile.
     */
    public void getUserInfo(){
        getUserInfoUsecase.execute(new DefaultSubscriber<MemberDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberDataEntity data) {
                Log.d("snow_userinfo", "获取个人资料success   ");
                getView().setUserInfo(data);
            }
        });
    }

    /**
     * Both arguments pass unchanged to uploadImage once a token arrives. A failed token request
     * shows nothing and starts no upload, so the view never gets showStartUpload in that case.
     */
    public void initUpload(final String imagePath, final String isTakePicTag) {
        getQiNiuTokenUsecase.execute(new DefaultSubscriber<QiNiuAuthDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(QiNiuAuthDataEntity qiNiuAuthDataEntity) {
                uploadImage(imagePath, qiNiuAuthDataEntity.getToken(), isTakePicTag);
            }
        });
    }
    /**
     * showStartUpload is called before the tag is checked, so a tag containing neither headpic nor
     * bgimg shows the start state and then returns without uploading. The tag is matched with
     * contains and headpic is tested first, so a tag holding both words uploads a head image.
     */
    private void uploadImage(String imagePath, String token,String isTakePicTag) {
        getView().showStartUpload();
        UploadManager uploadManager = QiniuUploads.newManager();


        // Each key is prefix/yyyyMM/hash/time plus suffix: for a head image picture.jpg it is
        // headpic/, the current year and month, the NativeUtils.md5 value of the user id,
        // Utils.getTime(), then .jpg.
        String key = null;
        File file = new File(imagePath);
        String fileName = file.getName();
        // The suffix keeps the dot: "a.jpg" gives ".jpg"; a file name with no dot gives "".
        String suffix = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";

        if (isTakePicTag.contains("headpic")) {
            key = "headpic/" + DateUtil.format(new Date(), "yyyyMM") + "/"+ NativeUtils.md5(UserDaoImpl.getInstance().getUser().id)+"/"+ Utils.getTime()+ suffix;
            // Once the upload succeeded the stored key is sent to the server as the new head
            // image; a failed one is told. The options carry no extra params or mime type and no CRC
            // check; progress goes straight to the view. Once the view is gone the upload is
            // cancelled and its callbacks do nothing.
            uploadManager.put(imagePath, key, token, (key1, info, response) -> {
                if (getView() == null) {
                    return;
                }
                if (info.isOK()) {
                    // The key the callback reports is the storage key, and that key, not a full
                    // URL, is what is sent as the new head image.
                    chageUserHeadImage(key1);
                } else {
                    getView().showMessage("图片上传失败");
                }
            }, new UploadOptions(null, null, false, (key12, percent) -> {
                                if (getView() != null) {
                                    getView().updataProgress(percent);
                                }
                            }
                    , () -> getView() == null));
        }else if(isTakePicTag.contains("bgimg")){
            // This uses the same key layout and failure message as head images, under the bgimg/
            // prefix.
            key = "bgimg/" + DateUtil.format(new Date(), "yyyyMM") + "/"+ NativeUtils.md5(UserDaoImpl.getInstance().getUser().id)+"/"+ Utils.getTime()+ suffix;
            uploadManager.put(imagePath, key, token, (key1, info, response) -> {
                if (getView() == null) {
                    return;
                }
                if (info.isOK()) {
                    changeBgImg(key1);
                } else {
                    getView().showMessage("图片上传失败");
                }
            }, new UploadOptions(null, null, false, (key12, percent) -> {
                                if (getView() != null) {
                                    getView().updataProgress(percent);
                                }
                            }
                    , () -> getView() == null));
        }else {
            return;
        }
        // Only the two upload branches reach this log, so key is never null here.
        Log.d("snow_userinfo", "serverName  " + key);
    }

    //更改头像
    private void chageUserHeadImage(final String serverName) {
        // Stores the key on the upload use case before execute. On success the view gets
        // showUploadSuccess with that key and the profile is reloaded; on error the server's
        // description is shown.
        memberUploadImageUsecase.setHeadImage(serverName);
        memberUploadImageUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean data) {
                getView().showUploadSuccess(serverName);
                getUserInfo();
            }
        });
    }
    //更改背景图片
    private void changeBgImg(final String url) {
        // Follows the same steps as chageUserHeadImage through the background use case: the
        // storage key becomes the background image, then the profile is reloaded.
        memberUploadBgImgUsecase.setBgimgurl(url);
        memberUploadBgImgUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean data) {
                Log.d("snow_userinfo", "changeBgImg  success");
                getView().showUploadSuccess(url);
                getUserInfo();
            }
        });
    }

    public void setGender(String gender){
        // JSONObject.quote escapes and wraps the value, so a gender of a"b is sent as
        // {"gender":"a\"b"} instead of breaking the JSON.
        setUserInfoUsecase.setMemberinfo("{\"gender\":"+JSONObject.quote(gender)+"}");
        setUserInfoUsecase.execute(new DefaultSubscriber<MemberinfoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberinfoDataEntity data) {
                // Only the gender path passes the returned member info to the view; birthday and
                // area just show the message and log.
                getView().showMessage("修改成功");
                getView().setGenderSuccess(data);
            }
        });
    }
    public void setBirth(String birth){
         setUserInfoUsecase.setMemberinfo("{\"birthday\":"+JSONObject.quote(birth)+"}");
        setUserInfoUsecase.execute(new DefaultSubscriber<MemberinfoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberinfoDataEntity data) {
                getView().showMessage("修改成功");
                Log.d("snow_userinfo", "修改生日成功   "+data.getMemberinfo().getBirthday());
            }
        });
    }
    public void setArea(String area){
        setUserInfoUsecase.setMemberinfo("{\"area\":"+JSONObject.quote(area)+"}");
        setUserInfoUsecase.execute(new DefaultSubscriber<MemberinfoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MemberinfoDataEntity data) {
                getView().showMessage("修改成功");
                Log.d("snow_userinfo", "修改地区成功    "+data.getMemberinfo().getArea());
            }
        });
    }
    @Override
    public void detachView(boolean retainInstance) {
        // super.detachView runs first, after which Mosby's getView() returns null; the unsubscribe
        // calls then stop the requests the presenter started.
        super.detachView(retainInstance);
        setUserInfoUsecase.unsubscribe();
        getUserInfoUsecase.unsubscribe();
        getQiNiuTokenUsecase.unsubscribe();
        memberUploadImageUsecase.unsubscribe();
        memberUploadBgImgUsecase.unsubscribe();
    }
}
