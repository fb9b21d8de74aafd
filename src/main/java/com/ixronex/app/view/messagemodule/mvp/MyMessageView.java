/*
 * The one callback through which MyMessagePresenter delivers unread counts.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyMessageView extends MvpView {

    void showUnreadCnt(UnreadMsgDataEntity unreadMsgDataEntity);
}
