/*
 * Keeps the viewer entries with their checked flags stored on the entries themselves, so the mark
 * survives scrolling and recycling. A row tap changes the flags across the whole list and redraws
 * every row. Neither row action changes the list beyond that; the rest is left to listeners on the
 * default EventBus.
 */
package com.ixronex.app.view.accountmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.IdcardDataEntity;
import com.ixronex.app.view.accountmodule.event.CheckIdcardEvent;
import com.ixronex.app.view.accountmodule.event.DelIdcardEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 观影人列表 adapter. At most one row is checked: tapping a row checks it and unchecks the others
 * (tapping the checked row unchecks it), then posts CheckIdcardEvent with that row. The delete
 * text posts DelIdcardEvent with the row's id; the screen asks before deleting.
 */
public class IdcardAdapter extends RecyclerView.Adapter<IdcardAdapter.ViewHolder> {

    private Context mContext;
    private List<IdcardDataEntity.IdcardInfo> data = new ArrayList<>();

    public IdcardAdapter(Context context) {
        mContext = context;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * newDatas must not be null. The new entries bring their own checked flags.
     */
    public void refresh(List<IdcardDataEntity.IdcardInfo> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void addData(List<IdcardDataEntity.IdcardInfo> newDatas) {
        if (newDatas != null) {
            data.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_idcard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IdcardDataEntity.IdcardInfo idcard = data.get(position);
        holder.tvName.setText(idcard.getRealname());
        holder.tvIdcard.setText(idcard.getIdcard());
        holder.ivCheck.setImageResource(idcard.isChecked() ? R.mipmap.icon_box_checked : R.mipmap.icon_box_unchecked);
        holder.itemView.setOnClickListener(v -> {
            // The new state is read before the loop clears every flag. If A is checked, a tap on A
            // gives false, so all rows end unchecked. A tap on B gives true, so A is cleared and B
            // is set.
            boolean checked = !idcard.isChecked();
            for (IdcardDataEntity.IdcardInfo other : data) {
                other.setChecked(false);
            }
            idcard.setChecked(checked);
            // Redraws every row, because one tap can change the box on two rows.
            notifyDataSetChanged();
            // Also posted when a row is unchecked. The event carries the entry with its new flag,
            // so listeners must read isChecked.
            EventBus.getDefault().post(new CheckIdcardEvent(idcard));
        });
        // Only the id is sent; the row stays until the list is replaced.
        holder.tvDelete.setOnClickListener(v -> EventBus.getDefault().post(new DelIdcardEvent(idcard.getId())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCheck;
        TextView tvName;
        TextView tvIdcard;
        TextView tvDelete;

        public ViewHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.iv_check);
            tvName = view.findViewById(R.id.tv_name);
            tvIdcard = view.findViewById(R.id.tv_idcard);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
