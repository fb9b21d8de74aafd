/*
 * Callbacks the show list screen implements: showing and hiding loading, categories, fresh and
 * appended list data, and messages.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.ShowTypeEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShowListView extends MvpView {

    void showLoading();

    void dismissLoading();

    void showShowType(ShowTypeEntity showType);

    void showRefreshData(ShowListEntity data);

    void showMoreData(ShowListEntity data);

    void showMessage(String msg);
}
