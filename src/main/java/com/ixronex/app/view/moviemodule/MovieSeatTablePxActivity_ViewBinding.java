/*
 * Binds the seat-table activity's views. The constructor looks up each view by id inside source
 * and stores it in the matching field of target; unbind sets those same fields to null and drops
 * the target reference. Each lookup uses findRequiredViewAsType, which fails when the view is
 * missing or has another type, naming the field in its message. unbind works once: a second call
 * throws IllegalStateException.
 */
package com.ixronex.app.view.moviemodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

/**
 * The type parameter lets the binding fill fields of MovieSeatTablePxActivity or any subclass of
 * it.
 */
public class MovieSeatTablePxActivity_ViewBinding<T extends MovieSeatTablePxActivity> implements Unbinder {
    protected T target;

    public MovieSeatTablePxActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every field is looked up in the same source view, so all eleven ids must exist in the
        // layout that was inflated.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.textView_cinema_name, "field 'tvCinemaName'", TextView.class);
        target.tvCinemaMsg = Utils.findRequiredViewAsType(source, R.id.textView_cinema_msg, "field 'tvCinemaMsg'", TextView.class);
        target.linearLayoutShowSelectSeat = Utils.findRequiredViewAsType(source, R.id.linearLayout_show_select_seat, "field 'linearLayoutShowSelectSeat'", LinearLayout.class);
        target.selectSeatRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectSeatRecyclerView, "field 'selectSeatRecyclerView'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_seat_price, "field 'tvPrice'", TextView.class);
        target.llSelectSeat = Utils.findRequiredViewAsType(source, R.id.ll_select_seat, "field 'llSelectSeat'", LinearLayout.class);
        target.rgSection = Utils.findRequiredViewAsType(source, R.id.linearLayout_section, "field 'rgSection'", RadioGroup.class);
        target.ivSold = Utils.findRequiredViewAsType(source, R.id.iv_sold, "field 'ivSold'", ImageView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.llSeatWarning = Utils.findRequiredViewAsType(source, R.id.ll_seat_warning, "field 'llSeatWarning'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this guard rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvCinemaName = null;
        target.tvCinemaMsg = null;
        target.linearLayoutShowSelectSeat = null;
        target.selectSeatRecyclerView = null;
        target.tvPrice = null;
        target.llSelectSeat = null;
        target.rgSection = null;
        target.ivSold = null;
        target.ivSelect = null;
        target.llSeatWarning = null;

        // Clearing target releases the activity and makes any later unbind throw.
        this.target = null;
    }
}
