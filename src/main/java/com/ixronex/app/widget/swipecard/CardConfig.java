package com.ixronex.app.widget.swipecard;

import android.content.Context;
import android.util.TypedValue;

/**
 * Layout values of a stack of swipe cards.
 */
public class CardConfig {
    /** Vertical offset between stacked cards, in pixels; set by initConfig. */
    public static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }
}
