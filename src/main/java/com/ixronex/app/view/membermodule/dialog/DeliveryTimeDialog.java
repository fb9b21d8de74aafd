/*
 * Bottom-anchored dialog for picking a delivery month, day and one-hour slot, then passing the
 * chosen day and slot to a ShopGoodOrderConfrimView. onCreate inflates and binds the views, then
 * init wires three RecyclerViews. The horizontal month list comes from getMonthList. The vertical
 * day list is rebuilt by getDayList each time the month adapter reports a chosen month, and the
 * vertical slot list is fixed by getTimeDataList. Months and days are computed from the device
 * clock when each method runs: today is always skipped, and from 19:00 on tomorrow is skipped too.
 * onClick reads both adapters' selections when the confirm view is tapped.
 */
package com.ixronex.app.view.membermodule.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.adapter.DeliveryTimeDayTimeAdapter;
import com.ixronex.app.view.membermodule.adapter.DeliveryTimeMonthAdapter;
import com.ixronex.app.view.membermodule.mvp.ShopGoodOrderConfrimView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 送货时间设置 弹窗
 */
public class DeliveryTimeDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Receives the picked day and slot in onClick; it is set once, in the constructor.
     */
    private ShopGoodOrderConfrimView confrimView;

    @BindView(R.id.rlv_month)
    RecyclerView rlvMonth;

    @BindView(R.id.rlv_day)
    RecyclerView rlvDay;

    @BindView(R.id.rlv_time)
    RecyclerView rlvTime;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    private DeliveryTimeMonthAdapter monthAdapter;
    private DeliveryTimeDayTimeAdapter dayAdapter;
    private DeliveryTimeDayTimeAdapter timeAdapter;


    /**
     * Context used for the layout managers and adapters built in init.
     */
    private Activity activity;

    /**
     * 次日可下单时间
     */
    private static final int DELIVERY_TIME = 19;

    /**
     * Number of consecutive months that getMonthList returns.
     */
    private static final int DELAYED_MONTH_TIME = 8;

    public DeliveryTimeDialog(Activity context, ShopGoodOrderConfrimView confrimView) {
        super(context, R.style.animation_dialog_style);
        this.activity = context;
        this.confrimView = confrimView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery_time);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        if (win != null) {
            // Anchored to the bottom at full width and content height, so the dialog spans the
            // bottom of the screen.
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        init();
    }

    private void init() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // 天
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlvDay.setLayoutManager(layoutManager);
        dayAdapter = new DeliveryTimeDayTimeAdapter(activity, 0);
        rlvDay.setAdapter(dayAdapter);

        // 具体时间
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        rlvTime.setLayoutManager(layoutManager2);
        timeAdapter = new DeliveryTimeDayTimeAdapter(activity, 0);
        rlvTime.setAdapter(timeAdapter);

        // 月
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        rlvMonth.setLayoutManager(layoutManager1);
        // Built after dayAdapter because the callback refreshes it. getDayList treats the passed
        // month as 1-based (1 = January).
        monthAdapter = new DeliveryTimeMonthAdapter(activity, month -> {
            // 月变化刷新
            dayAdapter.refresh(getDayList(month));
        });
        rlvMonth.setAdapter(monthAdapter);

        // 获取月份
        monthAdapter.refresh(getMonthList());
        // 时间
        timeAdapter.refresh(getTimeDataList());
    }

    // 获取可选月份列表
    private List<String> getMonthList() {
        List<String> monthData = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // On a month's last day tomorrow already falls in the next month, so the list starts one
        // month later, wrapping 12 to 1. On day 31 of month 12 it starts at "01".
        if (dayMonth == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // 如果是当月最后一天 当前月递增
            if (month < 12) {
                ++month;
            } else {
                month = 1;
            }
        }
        // Emits eight months, zero-padded to two digits and wrapping after 12. Starting from month
        // 11 it gives 11, 12, 01, 02, 03, 04, 05, 06.
        for (int i = 0; i < DELAYED_MONTH_TIME; i++) {
            if (month < 10) {
                monthData.add("0" + month);
            } else {
                monthData.add(String.valueOf(month));
            }
            if (month < 12) {
                ++month;
            } else {
                month = 1;
            }
        }
        return monthData;
    }

    // 根据选中的月份获取日期列表
    private List<String> getDayList(int chooseMonth) {
        // Indexed by DAY_OF_WEEK - 1, so Calendar.SUNDAY (1) maps to index 0.
        String[] dayOfWeek = {"\u5468\u65e5", "\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db",
                "\u5468\u4e94", "\u5468\u516d"};
        List<String> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // 今日不可下单 从明天开始
        int d1 = calendar.get(Calendar.DAY_OF_MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 跨年修改选择年份
        if (month > chooseMonth) {
            year = year + 1;
        }
        // 如果下单时间过19点 日期+1
        if (hour >= DELIVERY_TIME) {
            ++d1;
        }
        // 跨月
        if (month != chooseMonth) {
            int currentMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // When the chosen month is the next one and d1 ran past this month's end, the overflow
            // becomes the first day; otherwise the chosen month starts at day 1. On day 31 of
            // month 1 at hour 20, d1 = 33 and currentMax = 31; chosen month 2 equals 1 % 12 + 1,
            // so the list starts at day 2. Month 12 maps to 1 in the same way.
            d1 = d1 > currentMax && (month % 12 + 1) == chooseMonth ? d1 - currentMax : 1;
        }
        // 选中月份的天数
        Calendar monthCalendar = Calendar.getInstance();
        // Uses the possibly bumped year, so month lengths such as February's follow that year.
        monthCalendar.set(year, chooseMonth - 1, 1);
        int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // If chooseMonth is the current month and d1 already exceeds maxDay, the loop never runs
        // and the list is empty.
        for (int i = d1; i <= maxDay; i++) {
            String str;
            if (i < 10) {
                str = "0" + i;
            } else {
                str = String.valueOf(i);
            }
            Calendar cd = Calendar.getInstance();
            cd.set(year, chooseMonth - 1, i);
            int wk = cd.get(Calendar.DAY_OF_WEEK);
            // Each entry is year-MM-dd followed by the weekday label in parentheses. onClick keeps
            // the first 10 characters, which is the date part when the year has four digits.
            String date =
                    year + "-" + (chooseMonth < 10 ? "0" + chooseMonth : chooseMonth) + "-" + str + "(" + dayOfWeek[wk - 1]
                            + ")";
            data.add(date);
        }
        return data;
    }

    //获取不同时间点
    private List<String> getTimeDataList() {
        List<String> timeData = new ArrayList<>();
        // Ten slots, from "10:00-11:00" through "19:00-20:00".
        for (int i = 10; i < 20; i++) {
            String startTime = i + ":00";
            // i + 1 is added as ints before the string concatenation, so i = 10 gives "11:00".
            String endTime = i + 1 + ":00";
            timeData.add(startTime + "-" + endTime);
        }
        return timeData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // 确定按钮
                String time = timeAdapter.getSelectItemText();
                // If reading or cutting the day text throws, setDeliveryTime is skipped; the
                // dialog closes either way.
                try {
                    String day = dayAdapter.getSelectItemText().substring(0, 10);
                    confrimView.setDeliveryTime(day, time);
                } catch (Exception e) {
                    dismiss();
                }
                dismiss();
                break;
        }
    }
}
