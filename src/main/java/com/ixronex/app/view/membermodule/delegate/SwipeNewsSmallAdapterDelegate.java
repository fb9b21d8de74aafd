/*
 * Handles rows whose type is "news". It reuses the swipe-style small-image layout and the parent's
 * binding, then makes the row's main_content view open the news detail screen for that item's id.
 * A row has to pass both the type check here and the inherited check before this delegate claims
 * it.
 */
package com.ixronex.app.view.membermodule.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixronex.app.R;
import com.ixronex.app.entity.BaseCellEntity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;

import java.util.List;

/** 小图新闻
 */

public class SwipeNewsSmallAdapterDelegate extends SwipeCommonSmallAdapterDelegate{
    @Override
    public boolean isForViewType(@NonNull List<BaseCellEntity> items, int position) {
        BaseCellEntity currentItemData = items.get(position);
        // "news".equals(...) returns false for a null type, so the parent's check runs only for
        // news items.
        return "news".equals(currentItemData.getType()) && super.isForViewType(items, position);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseCellEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The shared cell views are filled first, and only then is the click handler added.
        super.onBindViewHolder(items, position, holder);

        final BaseCellEntity currentItemData = items.get(position);
        // The cast holds because SwipeCommonSmallAdapterDelegate creates every holder this
        // delegate receives.
        CommonViewHolder currentViewHolder = (CommonViewHolder) holder;

        //item点击逻辑
        currentViewHolder.itemView.findViewById(R.id.main_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailActivity.luach(v.getContext(), currentItemData.getId());
            }
        });
    }
}
