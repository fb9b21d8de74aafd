/*
 * Callbacks for the problem detail screen: a message, the loaded entry, or a success message.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.model.entity.ProblemItemEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ProblemsDetailView extends MvpView{

    void showMsg(String msg);

    void getSuccess(ProblemItemEntity entity);

    void commitSuccess(String msg);
}
