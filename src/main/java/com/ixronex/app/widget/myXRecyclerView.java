/*
 * Subclasses XRecyclerView only to pass its three constructors through and to nest a
 * LoadingListener type.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The app's XRecyclerView, with its own LoadingListener type; everything else is XRecyclerView's.
 */
public class myXRecyclerView extends XRecyclerView {

    public myXRecyclerView(Context context) {
        super(context);
    }

    public myXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds no methods; an implementation supplies the methods of XRecyclerView.LoadingListener and
     * can be passed wherever that type is expected.
     */
    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }
}
