/*
 * Keeps the inherited view-type check and row binding, and swaps in a swipe-style small-image
 * layout. The news and video delegates extend it and add their own type filter and click target.
 */
package com.ixronex.app.view.membermodule.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.app.R;
import com.ixronex.app.view.common.delegate.CommonSmallAdapterDelegate;

/**
 * 普通小图模板
 */

public abstract class SwipeCommonSmallAdapterDelegate extends CommonSmallAdapterDelegate{
    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_common_swipe_small, parent, false);
        // Returns the parent's CommonViewHolder, so the parent's binding can fill this layout, and
        // subclasses cast the holder to that type.
        return new CommonViewHolder(v);
    }
}
