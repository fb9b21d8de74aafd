package com.ixronex.app.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back icon on the left, a centred title and, on the right, a text or an image
 * button. Its child views are built in code; the right views stay hidden until given content.
 */
public class Toolbar extends RelativeLayout {

    private ImageView imageViewLeft;
    private TextView textViewTitle;
    private TextView textViewRight;
    private ImageView imageViewRight;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);

        imageViewLeft = new ImageView(context);
        imageViewLeft.setPadding(padding, 0, padding, 0);
        imageViewLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(imageViewLeft, leftParams);

        textViewTitle = new TextView(context);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textViewTitle.setSingleLine(true);
        textViewTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(textViewTitle, titleParams);

        textViewRight = new TextView(context);
        textViewRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textViewRight.setGravity(Gravity.CENTER);
        textViewRight.setPadding(padding, 0, padding, 0);
        textViewRight.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        addView(textViewRight, rightTextParams);

        imageViewRight = new ImageView(context);
        imageViewRight.setPadding(padding, 0, padding, 0);
        imageViewRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageViewRight.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        addView(imageViewRight, rightImageParams);
    }

    /** A bar 48dp high unless the layout fixes its height (its children fill its height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMainBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    public void setTitle(int resId) {
        textViewTitle.setText(resId);
    }

    /**
     * Takes a colour value, not a resource id (see setTitleColorResources).
     */
    public void setTitleColor(int color) {
        textViewTitle.setTextColor(color);
    }

    public void setTitleColorResources(int colorResId) {
        textViewTitle.setTextColor(getResources().getColor(colorResId));
    }

    public void setLeftIcon(int resId) {
        imageViewLeft.setImageResource(resId);
    }

    public void setLeftClick(View.OnClickListener listener) {
        imageViewLeft.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        textViewRight.setText(text);
        textViewRight.setVisibility(VISIBLE);
        imageViewRight.setVisibility(GONE);
    }

    /**
     * Takes a colour value, not a resource id (see setRightTextColorResources).
     */
    public void setRightTextColor(int color) {
        textViewRight.setTextColor(color);
    }

    public void setRightTextColorResources(int colorResId) {
        textViewRight.setTextColor(getResources().getColor(colorResId));
    }

    public void setRightImage(int resId) {
        imageViewRight.setImageResource(resId);
        imageViewRight.setVisibility(VISIBLE);
        textViewRight.setVisibility(GONE);
    }

    /**
     * The listener serves both the right text and the right image; null removes it.
     */
    public void setRightClick(View.OnClickListener listener) {
        textViewRight.setOnClickListener(listener);
        imageViewRight.setOnClickListener(listener);
    }

    public void setRightClickable() {
        textViewRight.setClickable(true);
        imageViewRight.setClickable(true);
    }

    public void setRightUnClickable() {
        textViewRight.setClickable(false);
        imageViewRight.setClickable(false);
    }
}
