/*
 * View contract for the movie-preference editor: it receives updated member info on success and
 * text messages.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SetMovieHobbyView extends MvpView {

    void setHobbySuccess(MemberinfoDataEntity memberinfoDataEntity);

    void showMessage(String msg);
}
