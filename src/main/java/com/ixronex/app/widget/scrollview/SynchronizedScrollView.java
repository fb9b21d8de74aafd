package com.ixronex.app.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The recharge screens' ScrollView; they use none of its own members.
 */
public class SynchronizedScrollView extends ScrollView {

    public SynchronizedScrollView(Context context) {
        super(context);
    }

    public SynchronizedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
