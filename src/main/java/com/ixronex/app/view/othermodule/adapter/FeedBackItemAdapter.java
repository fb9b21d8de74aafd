/*
 * Shows feedback tickets as rows with a numbered label, text, time and a status icon, and opens
 * the detail screen for a tapped row. The adapter owns its row list; refresh replaces it wholesale
 * and clearData empties it, both redrawing every row.
 */
package com.ixronex.app.view.othermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.FeedBackListDataEntity;
import com.ixronex.app.view.othermodule.FeedBackDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackItemAdapter extends RecyclerView.Adapter<FeedBackItemAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until refresh is called; new items are copied into it,
     * not kept as the caller's list.
     */
    private List<FeedBackListDataEntity.Itemlist> data = new ArrayList<>();
    private Context mContext;

    public FeedBackItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_view_feedback, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The ticket id is shown after the "工单编号" label.
        FeedBackListDataEntity.Itemlist itemlist = data.get(position);
        holder.textViewId.setText("工单编号" + itemlist.getId());
        holder.textViewContent.setText(itemlist.getContent());
        holder.textViewTime.setText(itemlist.getAddtime());
        // Status "Y" gives the solved icon, "W" the waiting icon, and any other value, null
        // included, the unsolved icon; equals on the literal keeps null from throwing.
        if ("Y".equals(itemlist.getStatus()))
            holder.imageViewStatus.setImageResource(R.mipmap.ic_solved);
        else {
            if ("W".equals(itemlist.getStatus()))
                holder.imageViewStatus.setImageResource(R.mipmap.ic_wait);
            else
                holder.imageViewStatus.setImageResource(R.mipmap.ic_unsolved);
        }
        // The click listener is reset on each bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener((v) -> FeedBackDetailActivity.luach(mContext, itemlist));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears first, then copies; a null list makes addAll throw after the old rows are already
     * gone.
     */
    public void refresh(List<FeedBackListDataEntity.Itemlist> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_content)
        TextView textViewContent;
        @BindView(R.id.textView_time)
        TextView textViewTime;
        @BindView(R.id.imageView_status)
        ImageView imageViewStatus;
        @BindView(R.id.textView_id)
        TextView textViewId;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row view through the generated binding.
            ButterKnife.bind(this, view);
        }
    }
}
