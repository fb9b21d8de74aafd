/*
 * Fills ShowOrderDialog's calendar and two recycler fields from a source view by id, with a type
 * check on each, and sets them back to null on unbind.
 */
package com.ixronex.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ShowOrderDialog_ViewBinding<T extends ShowOrderDialog>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the message names
     * the field.
     */
    public ShowOrderDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mcv = Utils.findRequiredViewAsType(source,
                R.id.calendarView, "field 'mcv'", MaterialCalendarView.class);
        target.rvTime = Utils.findRequiredViewAsType(source,
                R.id.rv_time, "field 'rvTime'", RecyclerView.class);
        target.rvTicket = Utils.findRequiredViewAsType(source,
                R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mcv = null;
        target.rvTime = null;
        target.rvTicket = null;

        this.target = null;
    }
}
