/*
 * Callbacks for the problem list screen; getSuccess returns the caller's type alongside each
 * loaded page.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.model.entity.ProblemListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ProblemsView extends MvpView {

    void showMsg(String msg);

    void getSuccess(ProblemListDataEntity listDataEntity, int type);

    void commitSuccess(String msg);
}
