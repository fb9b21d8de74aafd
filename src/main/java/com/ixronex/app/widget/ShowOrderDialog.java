/*
 * Builds a picker anchored to the bottom of the screen, with a month calendar, a horizontal row of
 * time items and a two-column grid of ticket items. The constructor creates a separate inner
 * Dialog in the Dialog_Seat style and inflates the layout. It binds the three views onto this
 * object, then sets up the calendar and the lists. show and dismiss act on that inner Dialog, not
 * on the Dialog this class extends. The bound views must exist before initCalendar and
 * initRecycler use them, and the order of steps in initView ensures this.
 */
package com.ixronex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.showmodule.adapter.TicketItemAdapter;
import com.ixronex.app.view.showmodule.adapter.TimeItemAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

public class ShowOrderDialog extends Dialog {

    private Context context;
    /**
     * The dialog that actually appears; it is created in initView and used by show and dismiss.
     */
    private Dialog dialog;
    /**
     * Window of the inner dialog, kept so that show can set its animation, size and gravity.
     */
    private Window dialogWindow;
    private TimeItemAdapter mAdapter;
    private TicketItemAdapter ticketAdapter;

    @BindView(R.id.calendarView)
    MaterialCalendarView mcv;

    @BindView(R.id.rv_time)
    RecyclerView rvTime;

    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;

    public ShowOrderDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.Dialog_Seat);
        dialogWindow = dialog.getWindow();

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.activity_show_ticket_detail, null);
        // Binds the annotated fields against the inflated view, not against this Dialog's own
        // content; the fields stay null until this call.
        ButterKnife.bind(this, view);

        dialog.setContentView(view);

        initCalendar();
        initRecycler();
    }

    private void initCalendar(){
        // The edits only take effect at commit, so the range bounds, first weekday and month mode
        // are applied together.
        mcv.state().edit().setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(CalendarDay.from(2018, Calendar.JANUARY, 1))
                .setMaximumDate(CalendarDay.from(2019, Calendar.DECEMBER, 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        Calendar calendar = Calendar.getInstance();
        // Selects the current date by the device clock, so the calendar opens on today.
        mcv.setSelectedDate(calendar.getTime());

        // Each date change, whether it selects or deselects, shows the date's toString as a toast
        // and changes nothing else.
        mcv.setOnDateChangedListener((widget, date, selected) -> ToastUtils.showToast(context, date.toString()));
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(layoutManager);
        rvTime.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mAdapter = new TimeItemAdapter(context, R.layout.item_view_show_time);
        rvTime.setAdapter(mAdapter);

        // Ticket items are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvTicket.setLayoutManager(gridLayoutManager);
        rvTicket.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ticketAdapter = new TicketItemAdapter(null);
        rvTicket.setAdapter(ticketAdapter);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Animation, size and gravity are set after dialog.show(), so setAttributes updates a
            // window that is already showing; each show call applies them again.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Closes only the inner dialog, and only while it is showing, so repeated calls do nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
