/*
 * Callbacks for the settings screen: messages, a finished bind, and the loaded WeChat binding
 * status.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.model.entity.ThirdPartStatusEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SettingView extends MvpView {

    void showMsg(String msg);

    void bindSuccess();

    void getBindWx(ThirdPartStatusEntity entity);
}
