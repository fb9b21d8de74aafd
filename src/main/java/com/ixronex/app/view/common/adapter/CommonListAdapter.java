package com.ixronex.app.view.common.adapter;

import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.view.common.delegate.NewsBigAdapterDelegate;
import com.ixronex.app.view.common.delegate.NewsSmallAdapterDelegate;
import com.ixronex.app.view.common.delegate.VideoBigAdapterDelegate;
import com.ixronex.app.view.common.delegate.VideoSmallAdapterDelegate;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List of news and video cells, big or small. The big delegates come first, since the small ones
 * take any cell. addRefreshData and addList leave notifyDataSetChanged to the caller.
 */
public class CommonListAdapter extends ListDelegationAdapter<List<BaseCellEntity>> {

    public CommonListAdapter() {
        delegatesManager.addDelegate(new NewsBigAdapterDelegate());
        delegatesManager.addDelegate(new VideoBigAdapterDelegate());
        delegatesManager.addDelegate(new NewsSmallAdapterDelegate());
        delegatesManager.addDelegate(new VideoSmallAdapterDelegate());
        setItems(new ArrayList<BaseCellEntity>());
    }

    /**
     * Replaces the items with data.
     */
    public void addRefreshData(List<BaseCellEntity> data) {
        items.clear();
        items.addAll(data);
    }

    public void addList(List<BaseCellEntity> data) {
        items.addAll(data);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }
}
