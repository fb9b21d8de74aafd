/*
 * Extends the library's PtrFrameLayout so that the unqualified PtrHandler and PtrUIHandler types
 * can be used with it. Each setter wraps the given handler in the library's interface. Every
 * callback is forwarded with this layout in place of the frame argument, and the other arguments
 * pass through unchanged. Pulling, the header and refreshing still run in the library code, and
 * only the callback types differ.
 */
package com.ixronex.app.widget.MyPtrFrameLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Ultra-PTR's PtrFrameLayout taking the app's own PtrHandler and PtrUIHandler, whose callbacks
 * receive this layout typed as MyPtrFrameLayout. Each handler is wrapped in the library's
 * interface, so pulling, the header and refreshComplete all work as in PtrFrameLayout.
 */
public class MyPtrFrameLayout extends PtrFrameLayout {

    public MyPtrFrameLayout(Context context) {
        super(context);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This overloads, rather than overrides, the library setter, because the parameter type
     * differs; the library's own setPtrHandler can still be called directly.
     */
    public void setPtrHandler(final PtrHandler ptrHandler) {
        super.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The frame argument is this same layout, so it is replaced by this typed
                // reference.
                return ptrHandler.checkCanDoRefresh(MyPtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptrHandler.onRefreshBegin(MyPtrFrameLayout.this);
            }
        });
    }

    /**
     * Every call makes a new wrapper, so the library sees the same handler added twice as two
     * handlers, and its callbacks then fire twice.
     */
    public void addPtrUIHandler(final PtrUIHandler ptrUIHandler) {
        super.addPtrUIHandler(new in.srain.cube.views.ptr.PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                ptrUIHandler.onUIReset(MyPtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                ptrUIHandler.onUIRefreshPrepare(MyPtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                ptrUIHandler.onUIRefreshBegin(MyPtrFrameLayout.this);
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                ptrUIHandler.onUIRefreshComplete(MyPtrFrameLayout.this);
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                // The status byte and the indicator are passed through untouched.
                ptrUIHandler.onUIPositionChange(MyPtrFrameLayout.this, isUnderTouch, status, ptrIndicator);
            }
        });
    }
}
