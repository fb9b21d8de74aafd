/*
 * Callbacks for the member's own page: the member data, or an error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MineView extends MvpView {

    void showBaseInfo(MemberDataEntity memberDataEntity);

    void showError(String message);
}
