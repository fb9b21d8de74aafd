/*
 * Shows a row of play dates with one highlighted index. refresh replaces the dates and highlights
 * the first, change moves the highlight silently, and a tap runs change and then posts a
 * PlayDateEvent.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.view.moviemodule.event.PlayDateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The play-date strip of the cinema screen. Dates come as "yyyy-MM-dd" and show as "MM月dd日".
 * Tapping a date highlights it and posts PlayDateEvent with the date as given.
 */
public class MovieDateAdapter extends RecyclerView.Adapter<MovieDateAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList = new ArrayList<>();
    /**
     * Index drawn in the checked colour; clear leaves it unchanged and refresh sets it back to 0.
     */
    private int selectedPosition;

    public MovieDateAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the dates; the first one is the highlighted one again.
     */
    public void refresh(List<String> newDatas) {
        mList.clear();
        mList.addAll(newDatas);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Highlights the date at position without posting an event.
     */
    public void change(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_movie_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String date = mList.get(position);
        String monthDay = DateUtil.getMonthDay(DateUtil.parseDate(date));
        // When getMonthDay gives an empty string, the raw date text is shown instead.
        holder.tvDate.setText(TextUtils.isEmpty(monthDay) ? date : monthDay);
        // The colour is set on every bind, because a recycled holder keeps the old one.
        holder.tvDate.setTextColor(mContext.getResources().getColor(
                position == selectedPosition ? R.color.checked : R.color.gray_666));
        holder.itemView.setOnClickListener(v -> {
            // The highlight moves before the event goes out; the event carries the raw date
            // string, not the formatted one.
            change(position);
            EventBus.getDefault().post(new PlayDateEvent(date));
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
