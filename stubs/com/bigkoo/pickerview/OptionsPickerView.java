// Stands in for PickerView's OptionsPickerView: a dialog with one list per option level (each level's list follows the choice above it) that gives the chosen indexes to the listener on 确定.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike PickerView, which draws its option levels as scrolling wheels, this stub shows a plain
 * ListView for each level, 240dp tall and sharing the width, and takes a choice by a tap on a row.
 * Of its styling, only item text size, divider color and title bar color are applied.
 */
public class OptionsPickerView {
    private final Builder builder;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final int[] selected = new int[3];
    private ListView[] lists;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        System.arraycopy(builder.selectOptions, 0, selected, 0, 3);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    /**
     * options2.get(i) holds the items under options1.get(i), and options3.get(i).get(j) those
     * under options2.get(i).get(j).
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        System.arraycopy(builder.selectOptions, 0, selected, 0, 3);
    }

    public void show() {
        Context context = builder.context;
        LinearLayout columns = new LinearLayout(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                context.getResources().getDisplayMetrics());
        lists = new ListView[options3 != null ? 3 : options2 != null ? 2 : 1];
        for (int i = 0; i < lists.length; i++) {
            final int level = i;
            ListView list = new ListView(context);
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            list.setDivider(new ColorDrawable(builder.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice,
                    new ArrayList<String>()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                    return view;
                }
            });
            list.setOnItemClickListener((parent, view, position, id) -> {
                selected[level] = position;
                for (int j = level + 1; j < 3; j++) {
                    selected[j] = 0;
                }
                fill(level + 1);
            });
            columns.addView(list, new LinearLayout.LayoutParams(0, height, 1));
            lists[i] = list;
        }
        fill(0);
        PickerDialog.create(context, builder.titleBgColor, columns,
                v -> builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v)).show();
    }

    /**
     * Loads the items of the level under the current choice above it, then the levels below.
     */
    private void fill(int level) {
        if (level >= lists.length) {
            return;
        }
        List<?> items = options1;
        if (level >= 1) {
            items = at(options2, selected[0]);
        }
        if (level == 2) {
            items = at(at(options3, selected[0]), selected[1]);
        }
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) lists[level].getAdapter();
        adapter.clear();
        if (items != null) {
            for (Object item : items) {
                adapter.add(item instanceof IPickerViewData
                        ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        selected[level] = Math.max(0, Math.min(selected[level], adapter.getCount() - 1));
        if (adapter.getCount() > 0) {
            lists[level].setItemChecked(selected[level], true);
            lists[level].setSelection(selected[level]);
        }
        fill(level + 1);
    }

    private static <T> T at(List<? extends T> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int contentTextSize = 18;
        private int dividerColor = Color.LTGRAY;
        private int titleBgColor = Color.WHITE;
        private final int[] selectOptions = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Item text size in sp. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        /** The indexes chosen when the picker opens. */
        public Builder setSelectOptions(int option1, int option2) {
            return setSelectOptions(option1, option2, 0);
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions[0] = option1;
            selectOptions[1] = option2;
            selectOptions[2] = option3;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /** The lists show no unit labels, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
