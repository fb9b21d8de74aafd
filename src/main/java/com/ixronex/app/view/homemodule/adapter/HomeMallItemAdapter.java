package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;

/**
 * Home page product grids (cake, hot goods and the bottom grid). The cake and hot grids pass their
 * own item layout; the bottom grid uses the mall card.
 */
public class HomeMallItemAdapter extends MallItemAdapter {

    /**
     * Every caller passes false as the flag; nothing here depends on it.
     */
    public HomeMallItemAdapter(Context context, int layoutId, boolean flag) {
        super(context, layoutId);
    }

    public HomeMallItemAdapter(Context context, boolean flag) {
        super(context);
    }
}
