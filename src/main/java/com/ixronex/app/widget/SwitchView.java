/*
 * An ImageView that works as a two-state toggle, showing one drawable when on and another when off
 * and flipping on each click. The start state and both drawables come from styled attributes.
 * Every state change, whether from a click, setChecked or setUnChecked, goes through changeState,
 * which tells the listener before it swaps the image.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixronex.app.R;

public class SwitchView extends ImageView implements View.OnClickListener {

    private int closeRes;
    private int openRes;
    private boolean currentSate = false;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the SwitchView styleable: 2 gives the on image, 0 the
        // off image and 1 the start state; an image that is not set gives resource id 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        openRes = typedArray.getResourceId(2, 0);
        closeRes = typedArray.getResourceId(0, 0);
        currentSate = typedArray.getBoolean(1, false);
        typedArray.recycle();

        setScaleType(ScaleType.FIT_XY);
        // Shows the start image; the listener is still null at this point, so no one is notified.
        changeState();
        setOnClickListener(this);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        currentSate = !currentSate;
        changeState();
    }

    public void setChecked() {
        currentSate = true;
        changeState();
    }

    public void setUnChecked() {
        currentSate = false;
        changeState();
    }

    public boolean isCheck() {
        return currentSate;
    }

    /**
     * Notifies even when the state did not change, for example setChecked on a switch that is
     * already checked.
     */
    public void changeState() {
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, currentSate);
        }

        if (currentSate) {
            setImageResource(openRes);
        } else {
            setImageResource(closeRes);
        }
    }

    private OnCheckedChangeListener onCheckedChangeListener;
    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(SwitchView view,boolean isOn);
    }
}
