// Stands in for PickerView's TimePickerView: a dialog with year/month(/day) number pickers that gives the chosen Date to the listener on 确定.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar shown = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        shown = clamp(shown, start, end);

        LinearLayout columns = new LinearLayout(context);
        final NumberPicker year = picker(context, columns, start.get(Calendar.YEAR), end.get(Calendar.YEAR),
                shown.get(Calendar.YEAR));
        final NumberPicker month = picker(context, columns, 1, 12, shown.get(Calendar.MONTH) + 1);
        final NumberPicker day = builder.type == Type.YEAR_MONTH ? null
                : picker(context, columns, 1, 31, shown.get(Calendar.DAY_OF_MONTH));
        final Calendar from = start;
        final Calendar to = end;
        PickerDialog.create(context, builder.titleBgColor, columns, v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year.getValue(), month.getValue() - 1, 1);
            if (day != null) {
                // A day past the month's end (31 in a 30-day month) becomes its last day.
                chosen.set(Calendar.DAY_OF_MONTH,
                        Math.min(day.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            builder.listener.onTimeSelect(clamp(chosen, from, to).getTime(), v);
        }).show();
    }

    private NumberPicker picker(Context context, LinearLayout columns, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(builder.cyclic);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The date itself when it lies in the range, else the nearer end of the range.
     */
    private static Calendar clamp(Calendar date, Calendar start, Calendar end) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        if (date.after(end)) {
            return (Calendar) end.clone();
        }
        return date;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private boolean cyclic;
        private int titleBgColor = 0xFFFFFFFF;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Whether each wheel wraps round from its last value to its first. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /** The pickers show no unit labels, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The number pickers have no divider color before Android 10, so this changes nothing. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** The number pickers have no text size before Android 10, so this changes nothing. */
        public Builder setContentSize(int size) {
            return this;
        }

        /** The earliest and latest dates that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** The date shown when the picker opens (today if not set). */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
