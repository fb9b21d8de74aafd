/*
 * Callbacks the detail presenter drives: an error message, the loaded video, and favorite and
 * follow states as booleans.
 */
package com.ixronex.app.view.videomodule.mvp;

import com.ixronex.app.model.entity.VideoDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VideoDetailView extends MvpView {
    void showError(String message);

    void showData(VideoDataEntity entity);

    void refreshCollectionState(boolean state);

    void refreshFollowState(boolean followed);
}
