// Stand-in for WheelView (com.wx.wheelview), not served here: a single-choice ListView; the tapped row is current.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public enum Skin { Common, Holo, None }

    private BaseWheelAdapter<T> mWheelAdapter;
    private Skin mSkin = Skin.None;
    private boolean mLoop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
    }

    /** Kept for the caller; the list does not wrap round. */
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mWheelAdapter.setData(list);
        if (!list.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    /**
     * Reads the last tapped row, or 0 when none is checked; the library's wheel reports the row
     * scrolled to its centre instead.
     */
    public int getCurrentPosition() {
        int position = getCheckedItemPosition();
        return position == INVALID_POSITION ? 0 : position;
    }
}
