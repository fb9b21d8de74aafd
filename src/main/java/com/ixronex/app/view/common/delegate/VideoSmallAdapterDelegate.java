/*
 * Handles small cards whose entity type is "scene" and makes a tap on the whole card open the
 * video detail screen for that entity's id. The bind step runs the shared small-card bind first,
 * which fills the views and tags, and then sets the item's click listener.
 */
package com.ixronex.app.view.common.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;

import java.util.List;

public class VideoSmallAdapterDelegate extends CommonSmallAdapterDelegate {
    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        // Calling equals on the literal avoids a failure on a null type, and the base check only
        // rejects null entries.
        return "scene".equals(items.get(position).getType()) && super.isForViewType(items, position);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);

        BaseCellEntity currentItemData = items.get(position);
        CommonViewHolder currentViewHolder = (CommonViewHolder) holder;
        // The listener is replaced on each bind, so a recycled view opens the entity it now
        // displays, not an earlier one.
        currentViewHolder.itemView.setOnClickListener(v ->
                VideoDetailActivity.luach(v.getContext(), currentItemData.getId()));
    }
}
