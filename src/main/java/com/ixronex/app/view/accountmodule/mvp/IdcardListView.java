/*
 * Screen contract for the ID card list: loading dialog, messages, a refreshed list, further pages,
 * and a notice after a deletion.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.IdcardDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view of idcardlist
 */

public interface IdcardListView extends MvpView{

    void showDialog();

    void dissmissDialog();

    void showMessage(String msg);

    void showRefreshData(IdcardDataEntity idcardData);

    void showMoreData(IdcardDataEntity idcardData);

    void showDelete();
}
