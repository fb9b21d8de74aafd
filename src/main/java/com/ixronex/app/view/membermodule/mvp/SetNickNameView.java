/*
 * View contract for the nickname editor: it receives the updated member info on success and any
 * messages.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SetNickNameView extends MvpView {
    void setNickNameSuccess(MemberinfoDataEntity dataEntity);
    void showMessage(String msg);
}
