/*
 * Binds love-list entries to rows with a poster, a title and a release-date line, and picks the
 * detail screen for each row from its relate field. refresh replaces the rows only when given a
 * non-empty list. addData appends and notifies just the inserted range, so paging does not redraw
 * rows already shown.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.AiGuoDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the "loved" list. Rows use the XiangKan row layout; "relate" tells whether a row is
 * a movie or a show, and which detail screen a tap opens.
 */
public class AiGuoItemAdapter extends RecyclerView.Adapter<AiGuoItemAdapter.ViewHolder> {
    /**
     * Created empty and only cleared or appended, so getItemCount is 0 until the first non-empty
     * refresh or addData.
     */
    private List<AiGuoDataEntity.LoveList> lovelist = new ArrayList<>();
    private Context mContext;

    public AiGuoItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_xiangkan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AiGuoDataEntity.LoveList item = lovelist.get(position);
        holder.textViewTitle.setText(item.getName());
        if (!TextUtils.isEmpty(item.getReleasedate())) {
            holder.textViewDirector.setText(String.format("上映日期：%s", item.getReleasedate()));
        } else {
            // The date line is cleared explicitly so a recycled row does not keep the previous
            // entry's date.
            holder.textViewDirector.setText("");
        }
        // Only the exact value "drama" opens ShowDetailActivity; any other relate value, including
        // null, is treated as a movie.
        if ("drama".equals(item.getRelate())) {
            holder.simpleDraweeView.setImageURI(ImageUtils.getUri(item.getLogo()));
            // The relate id is passed in its string form to either detail screen.
            holder.itemView.setOnClickListener(view -> ShowDetailActivity.luach(mContext, String.valueOf(item.getRelateid())));
        } else {
            // Movie posters get the size suffix, as in the other member lists.
            holder.simpleDraweeView.setImageURI(ImageUtils.getUri(item.getLogo() + "_200x200.jpg"));
            holder.itemView.setOnClickListener(view -> MovieDetailActivity.luach(mContext, String.valueOf(item.getRelateid())));
        }
    }

    @Override
    public int getItemCount() {
        return lovelist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_xiangkan)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_xiangkan_title)
        TextView textViewTitle;
        @BindView(R.id.textView_xiangkan_director)
        TextView textViewDirector;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null or empty list keeps the current rows, but the list is still redrawn.
     */
    public void refresh(List<AiGuoDataEntity.LoveList> newDatas) {
        if (null != newDatas && newDatas.size() > 0) {
            lovelist.clear();
            lovelist.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<AiGuoDataEntity.LoveList> newDatas) {
        if (null != newDatas && newDatas.size() > 0) {
            int size = newDatas.size();
            // The new rows are added before notifying, so getItemCount already includes them
            // below.
            lovelist.addAll(newDatas);
            // The range starts at the old size: with 10 rows shown and 5 added, getItemCount is 15
            // and the insert covers positions 10 to 14.
            notifyItemRangeInserted(getItemCount() - size, size);
        }
    }
}
