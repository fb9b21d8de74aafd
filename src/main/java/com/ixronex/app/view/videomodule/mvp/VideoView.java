/*
 * Screen contract for the two paged feeds. showMoreData and showRefreshData are overloaded, so the
 * argument type, SceneListEntity for videos or IndexDataEntity for news, selects the handler.
 */
package com.ixronex.app.view.videomodule.mvp;

import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SceneListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VideoView extends MvpView {
    void showLoading();

    void dismissLoading();

    void showMessage(String message);

    void showMoreData(SceneListEntity sceneListEntity);

    void showRefreshData(SceneListEntity sceneListEntity);

    void showMoreData(IndexDataEntity entity);

    void showRefreshData(IndexDataEntity entity);
}
