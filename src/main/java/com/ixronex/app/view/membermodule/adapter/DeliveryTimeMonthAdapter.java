/*
 * Shows month strings as "05月"-style tabs in a horizontal list and keeps one selected index, drawn
 * with an underline view and the checked colour. refresh replaces the months and, when there are
 * any, goes through setSelectedIndex, so the first month is selected and reported to the listener
 * at once; a tap on a row's layout takes the same path. The listener is called without a null
 * check, so the constructor must be given one.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of two-digit months ("05", "06", ...) with one month selected. The listener gets
 * the selected month as a number, after refresh (first month) and on every tap.
 */
public class DeliveryTimeMonthAdapter extends RecyclerView.Adapter<DeliveryTimeMonthAdapter.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private Activity activity;
    private OnMonthChangeListener listener;
    /**
     * Index of the underlined month; only a tap or a non-empty refresh changes it.
     */
    private int selectedIndex;

    public DeliveryTimeMonthAdapter(Activity activity, OnMonthChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_delivery_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMonth.setText(String.format("%s月", data.get(position)));
        holder.llMonth.setOnClickListener(view -> setSelectedIndex(position));
        // Both branches set visibility and colour, because a recycled holder keeps whatever the
        // previous row left on it.
        if (selectedIndex == position) {
            holder.vBot.setVisibility(View.VISIBLE);
            holder.tvMonth.setTextColor(activity.getResources().getColor(R.color.checked));
        } else {
            holder.vBot.setVisibility(View.INVISIBLE);
            holder.tvMonth.setTextColor(activity.getResources().getColor(R.color.black_03));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
        // The listener gets the month as a number, so "05" arrives as 5; a month string that is
        // not a plain integer throws NumberFormatException here. The redraw is requested first, so
        // the highlight has moved before the listener runs.
        listener.onMonthChange(Integer.parseInt(data.get(position)));
    }

    /**
     * Selects the first month of the new list, so the day list is filled at once.
     */
    public void refresh(List<String> newDatas) {
        data.clear();
        data.addAll(newDatas);
        if (data.size() > 0) {
            setSelectedIndex(0);
        } else {
            // An empty list reports nothing to the listener; the rows are only cleared.
            notifyDataSetChanged();
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int month);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_month)
        LinearLayout llMonth;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.v_bot)
        View vBot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
