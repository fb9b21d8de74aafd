/*
 * Callbacks MyUserInfoPresenter drives on the profile screen: messages, loaded profile data,
 * upload start, progress and success, and the gender-update result.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyUserInfoView extends MvpView {
    void showMessage(String message);
    void setUserInfo(MemberDataEntity data);
    void showStartUpload();
    void showUploadSuccess(String url);
    void updataProgress(double percent);
    void setGenderSuccess(MemberinfoDataEntity data);
}
