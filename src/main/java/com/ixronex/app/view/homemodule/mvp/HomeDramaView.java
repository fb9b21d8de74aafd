/*
 * Adds to the base home callbacks one for the show list and separate ones for refreshed and
 * appended news.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;

public interface HomeDramaView extends BaseHomeView {

    public void refreshShowList(ShowListEntity showListEntity);

    public void showNewsRefreshData(IndexNewsDataEntity newsDataEntity);

    public void showNewsLoadMoreData(IndexNewsDataEntity newsDataEntity);

}
