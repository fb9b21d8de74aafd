package com.ixronex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the full height of all its rows, so it does not scroll itself inside a
 * scrolling parent.
 */
public class NoScrolllGridView extends GridView {

    public NoScrolllGridView(Context context) {
        super(context);
    }

    public NoScrolllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrolllGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
