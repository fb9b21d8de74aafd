/*
 * Draws goods types as tabs with one marked selection held in selectPosition, an index into data.
 * A tap on an entry with a category id moves the mark, redraws, and passes the id to the
 * registered MallTypeSelectListener. An entry whose id is null calls lauchMoreShopAc instead and
 * leaves the mark where it was. refresh swaps in new types and resets the mark to index 0.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.view.homemodule.listener.MallTypeSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of goods types. The selected type is marked and reported by its category id;
 * the entry without a category id (the trailing "more") asks for the full shop instead.
 */
public class MallTypeItemAdapter extends RecyclerView.Adapter<MallTypeItemAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodTypeEntity.Baseinfo> data = new ArrayList<>();
    private MallTypeSelectListener selectListener;
    /**
     * Index of the marked tab; it starts at 0, so the first type is marked before any tap.
     */
    private int selectPosition = 0;

    public MallTypeItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setSelectListener(MallTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_category_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodTypeEntity.Baseinfo type = data.get(position);
        holder.tvName.setText(type.getName());
        if (selectPosition == position) {
            holder.viewChecked.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.red_status_bar));
        } else {
            holder.viewChecked.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(v -> {
            if (type.getCategoryId() == null) {
                selectListener.lauchMoreShopAc();
            } else {
                // The adapter position is read at tap time because the position captured at bind
                // time may be out of date after the list changed.
                selectPosition = holder.getAdapterPosition();
                // A full redraw is needed so the previously marked row is rebound and loses its
                // mark.
                notifyDataSetChanged();
                selectListener.selectType(type.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the types and selects the first one again.
     */
    public void refresh(List<GoodTypeEntity.Baseinfo> newDatas) {
        data.clear();
        data.addAll(newDatas);
        // Resetting to 0 keeps the mark inside the new list; an old index could point past its
        // end.
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_checked)
        View viewChecked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
