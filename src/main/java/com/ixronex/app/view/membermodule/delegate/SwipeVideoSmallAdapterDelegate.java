/*
 * Handles rows whose type is "scene". It reuses the swipe-style small-image layout and the
 * parent's binding, then makes the row's main_content view open the video detail screen for that
 * item's id. A row is claimed only when the type matches and the inherited check also passes.
 */
package com.ixronex.app.view.membermodule.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;

import java.util.List;

/** 小图版片
 */

public class SwipeVideoSmallAdapterDelegate extends SwipeCommonSmallAdapterDelegate {
    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        BaseCellEntity currentItemData = items.get(position);
        // "scene".equals(...) is false for a null type, so the parent's check is never reached for
        // items of other types.
        return "scene".equals(currentItemData.getType()) && super.isForViewType(items, position);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The shared cell views are bound first, and the click handling below is added on top.
        super.onBindViewHolder(items, position, holder);

        //点击事件
        final BaseCellEntity currentItemData = items.get(position);
        CommonViewHolder currentViewHolder = (CommonViewHolder) holder;
        // Safe to cast because SwipeCommonSmallAdapterDelegate creates the holders. Setting the
        // listener on every bind keeps a recycled row pointing at its current item.
        currentViewHolder.itemView.findViewById(R.id.main_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's id goes straight to the detail screen. The listener's captured item
                // decides which video opens.
                VideoDetailActivity.luach(v.getContext(), currentItemData.getId());
            }
        });

    }
}
