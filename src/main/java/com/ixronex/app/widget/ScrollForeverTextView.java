package com.ixronex.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView whose text scrolls as a marquee without end. It reports itself focused, so
 * the marquee runs without taking the focus.
 */
public class ScrollForeverTextView extends TextView {

    public ScrollForeverTextView(Context context) {
        this(context, null);
    }

    public ScrollForeverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
