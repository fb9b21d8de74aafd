/*
 * Shows the replies to one feedback ticket as rows of time and text, using the same item type as
 * the ticket list. The adapter owns its list: refresh replaces it, loadMore appends to it and
 * clearData empties it, each followed by a full redraw.
 */
package com.ixronex.app.view.othermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.FeedBackListDataEntity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackReplyAdapter extends RecyclerView.Adapter<FeedBackReplyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty; every change goes through refresh, loadMore or clearData, which copy items in
     * and notify the list.
     */
    private List<FeedBackListDataEntity.Itemlist> data = new ArrayList<>();

    public FeedBackReplyAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_view_feedbackreply, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedBackListDataEntity.Itemlist itemlist = data.get(position);
        // Each reply row reads the item's add time as the reply time and its content as the reply
        // text.
        holder.textViewReplyTime.setText(itemlist.getAddtime());
        holder.textViewReply.setText(itemlist.getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears before copying, so the result holds only the new items; a null list throws after the
     * old rows are removed.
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

    /**
     * Appends without clearing, so passing the same items twice shows them twice; the whole list
     * is redrawn, not only the new rows.
     */
    public void loadMore(List<FeedBackListDataEntity.Itemlist> newDatas) {
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_replytime_feedbackdetail)
        TextView textViewReplyTime;
        @BindView(R.id.textView_reply_feedbackdetail)
        TextView textViewReply;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
