/*
 * Connects the three views of a `SelectSeatsAdapter.ViewHolder` to its fields. It looks each one
 * up by id in the given item view, and the lookup fails if a view is missing. `unbind` sets the
 * fields back to null and can be called only once.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class SelectSeatsAdapter$ViewHolder_ViewBinding<T extends SelectSeatsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup checks that the view exists and has the expected type. The quoted field name
     * goes into the error message.
     */
    public SelectSeatsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvSelectSeat = Utils.findRequiredViewAsType(source, R.id.textView_select_seat, "field 'tvSelectSeat'", TextView.class);
        target.tvSelectSeatPrice = Utils.findRequiredViewAsType(source, R.id.textView_select_seat_price, "field 'tvSelectSeatPrice'", TextView.class);
        target.imageDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imageDel'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds `target` already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSelectSeat = null;
        target.tvSelectSeatPrice = null;
        target.imageDel = null;

        this.target = null;
    }
}
