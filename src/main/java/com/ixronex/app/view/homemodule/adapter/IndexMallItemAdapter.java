package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;

import com.ixronex.app.R;

/**
 * Product list of the mall home, one product per row.
 */
public class IndexMallItemAdapter extends MallItemAdapter {

    public IndexMallItemAdapter(Context context) {
        super(context, R.layout.item_view_mall_list);
    }
}
