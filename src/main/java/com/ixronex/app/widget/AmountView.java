/*
 * The constructor builds three TextViews and adds them in order, and this view handles the clicks
 * on the two outer ones. In onClick, "-" stops at 1 and "+" stops at goods_storage. After every
 * click the middle label is redrawn and the listener is told the amount, even when it did not
 * change.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: "-", the amount and "+", built in code. The amount runs from 1 to the stock set
 * with setGoods_storage, and every change is reported to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Starts at 1, and the middle label shows it from construction.
     */
    private int amount = 1;
    /**
     * Defaults to 1, so "+" does nothing until setGoods_storage raises it.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private TextView textViewDecrease;
    private TextView textViewAmount;
    private TextView textViewIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textViewDecrease = createTextView(context, "-");
        textViewAmount = createTextView(context, String.valueOf(amount));
        textViewIncrease = createTextView(context, "+");
        textViewDecrease.setOnClickListener(this);
        textViewIncrease.setOnClickListener(this);
    }

    private TextView createTextView(Context context, String text) {
        TextView textView = new TextView(context);
        // 10 dp converted to pixels; at density 3 that is 30 px on each side.
        int padding = (int) (getResources().getDisplayMetrics().density * 10);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        // Added in creation order, so the row reads "-", amount, "+" from left to right.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * The largest amount that can be chosen.
     */
    public void setGoods_storage(int goods_storage) {
        // The current amount is not clamped. With amount 5 and stock set to 3, the label stays 5,
        // "+" does nothing, and "-" steps to 4.
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View v) {
        if (v == textViewDecrease) {
            if (amount > 1) {
                amount--;
            }
        } else if (amount < goods_storage) {
            amount++;
        }
        textViewAmount.setText(String.valueOf(amount));
        if (mListener != null) {
            // Also reached at a limit; for example, "-" at 1 reports 1 again.
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
