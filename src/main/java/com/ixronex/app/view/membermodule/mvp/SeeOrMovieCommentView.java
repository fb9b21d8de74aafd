/*
 * Contract for a paged list screen: first-page and next-page results arrive separately, together
 * with errors and loading-dialog control.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SeeOrMovieCommentView extends MvpView {
    void showRefreshData(KanGuoDataEntity data);
    void showMoreData(KanGuoDataEntity data);
    void showError(String msg);
    void showLoadingDialog();
    void dismissLoadingDialog();
}
