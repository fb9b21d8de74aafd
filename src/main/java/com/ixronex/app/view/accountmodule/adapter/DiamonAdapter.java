/*
 * Holds the charge records and replaces or appends them with a full redraw. It drops single rows
 * with an item-removal notice and reports taps, with the tapped record, through an optional
 * listener.
 */
package com.ixronex.app.view.accountmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ReChargeListDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石充值记录 adapter: one row per charge with its trade number and pay time.
 */
public class DiamonAdapter extends RecyclerView.Adapter<DiamonAdapter.ViewHolder> {

    private Context mContext;
    private List<ReChargeListDataEntity.ChargeList> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DiamonAdapter(Context context) {
        mContext = context;
    }

    /**
     * May be set at any time. The listener is read when a tap happens, so taps before it is set
     * are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * newDatas must not be null; the fragment checks for a list before calling.
     */
    public void refresh(List<ReChargeListDataEntity.ChargeList> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void addData(List<ReChargeListDataEntity.ChargeList> newDatas) {
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Drops the row at position, once the server has removed the charge.
     */
    public void remove(int position) {
        // position must be a current index. Later rows shift up by one, and notifyItemRemoved
        // animates only the removed row.
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, taking layout params from the parent without
        // attaching to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_diamond, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReChargeListDataEntity.ChargeList charge = data.get(position);
        holder.tvTradeno.setText(charge.getTradeno());
        holder.tvPaytime.setText(charge.getPaytime());
        // A new listener is set on each bind and captures that bind's record, so a recycled row
        // always reports the record it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, charge);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ReChargeListDataEntity.ChargeList chargeList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTradeno;
        TextView tvPaytime;

        public ViewHolder(View view) {
            super(view);
            tvTradeno = view.findViewById(R.id.tv_tradeno);
            tvPaytime = view.findViewById(R.id.tv_paytime);
        }
    }
}
