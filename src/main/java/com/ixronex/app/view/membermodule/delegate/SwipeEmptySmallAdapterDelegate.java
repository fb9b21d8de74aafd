/*
 * Takes every position it is asked about and inflates the swipe-style small-image row, but binds
 * no data into it. As a result, the row shows whatever the layout defines.
 */
package com.ixronex.app.view.membermodule.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

/**
 * 空白滑动小图模板
 */

public class SwipeEmptySmallAdapterDelegate implements AdapterDelegate<List<BaseCellEntity>> {
    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        // The item is fetched but not used. The lookup still throws if the position is out of
        // range, before true is returned.
        BaseCellEntity currentItemData = items.get(position);
        // Matches every item, whatever its type.
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_common_swipe_small, parent, false);
        return new CommonViewHolder(v);
    }

    protected static class CommonViewHolder extends RecyclerView.ViewHolder {
        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
