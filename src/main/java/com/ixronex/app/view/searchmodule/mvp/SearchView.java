/*
 * Callbacks SearchPresenter invokes: replace with the first page, append a later page, or show an
 * error.
 */
package com.ixronex.app.view.searchmodule.mvp;

import com.ixronex.app.model.entity.IndexDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SearchView extends MvpView {

    void showRefreshData(IndexDataEntity indexDataEntity);
    void showMoreData(IndexDataEntity indexDataEntity);
    void showError(String error);
}
