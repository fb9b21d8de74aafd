/*
 * Callbacks that MyHomePagerPresenter drives: member info, upload start, progress, success with
 * the saved key, messages and errors.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyHomePagerView extends MvpView {
    void showBaseInfo(MemberDataEntity info);
    void showError(String error);
    void showUploadSuccess(String url);
    void showStartUpload();
    void updataProgress(double progress);
    void showMessage(String msg);
}
