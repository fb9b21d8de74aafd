/*
 * Callbacks the show detail screen implements: the load dialog, the attention state, the detail,
 * the play dates and error text.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.PlayItemEntity;
import com.ixronex.app.model.entity.ShowDetail4Entity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowDetailView extends MvpView {

    void showLoadDialog();

    void dismissLoadDialog();

    void refreshState(boolean state);

    void showDetail(ShowDetail4Entity showDetailEntity);

    void showPlayItem(PlayItemEntity playItemEntity);

    void showError(String errorMsg);
}
