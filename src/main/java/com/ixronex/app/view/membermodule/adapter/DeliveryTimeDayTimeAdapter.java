/*
 * Shows a list of date-time strings in which the row at selectedIndex is highlighted. refresh
 * replaces the list, onBindViewHolder draws each row by comparing its position with selectedIndex,
 * and a tap on a row's date layout moves selectedIndex there and redraws all rows.
 * getSelectItemText reads the string at that index, and the activity is used only to resolve
 * colours.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class DeliveryTimeDayTimeAdapter extends RecyclerView.Adapter<DeliveryTimeDayTimeAdapter.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private Activity activity;
    /**
     * Set by the constructor or by a tap and compared with each bound position; a value that
     * matches no row leaves every row unhighlighted.
     */
    private int selectedIndex;

    public DeliveryTimeDayTimeAdapter(Activity activity, int selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_delivery_day_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String dateTime = data.get(position);
        final TextView tvDateTime = holder.tvDateTime;
        // An empty or null entry leaves whatever text the view already holds.
        if(!TextUtils.isEmpty(dateTime)){
            tvDateTime.setText(dateTime);
        }
        // The lambda keeps this bind's position; notifyDataSetChanged in setSelectedIndex rebinds
        // every row, which renews these listeners with current positions.
        holder.llDate.setOnClickListener(view -> setSelectedIndex(position));

        // The selected row shows both marker views with 18sp text in the checked colour; other
        // rows use INVISIBLE, which keeps the markers' space so row height does not change, plus
        // 14sp black_03 text.
        if (selectedIndex == position) {
            holder.vTop.setVisibility(View.VISIBLE);
            holder.vBot.setVisibility(View.VISIBLE);
            holder.tvDateTime.setTextSize(18);
            holder.tvDateTime.setTextColor(activity.getResources().getColor(R.color.checked));
        } else {
            holder.vTop.setVisibility(View.INVISIBLE);
            holder.tvDateTime.setTextSize(14);
            holder.vBot.setVisibility(View.INVISIBLE);
            holder.tvDateTime.setTextColor(activity.getResources().getColor(R.color.black_03));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Throws IndexOutOfBoundsException when selectedIndex lies outside data, for example while the
     * list is still empty.
     */
    public String getSelectItemText(){
        return data.get(selectedIndex);
    }

    private void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public void refresh(List<String> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.v_bot)
        View vBot;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.ll_date)
        LinearLayout llDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
