/*
 * Callbacks OldNewsDetailPresenter uses to show a news item, an error message, and the favorite
 * and follow states.
 */
package com.ixronex.app.view.newsmodule.mvp;

import com.ixronex.app.model.entity.NewsDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface OldNewsDetailView extends MvpView {
    void showData(NewsDataEntity data);

    void showError(String msg);

    void refreshCollectionState(boolean favorited);

    void refreshFollowState(boolean is_followed);
}
