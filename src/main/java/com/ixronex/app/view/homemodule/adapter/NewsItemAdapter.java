/*
 * Shows news entries as rows with a picture sized to its aspect ratio, an author avatar, title,
 * nickname and a like count whose icon shows the liked state. A tap opens the login screen when no
 * member is logged in; otherwise it opens NewsDetailActivity for the entry and records the row in
 * clickPosition. updateItem later applies a like change to that recorded entry, so it depends on a
 * preceding tap. refresh replaces the list, addList appends to it and clear empties it, each
 * notifying the view.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemAdapter.ViewHolder> {

    /**
     * Owned by the adapter: callers' entries are copied in with addAll, so later changes to a
     * caller's list do not show here.
     */
    private List<IndexNewsDataEntity.NewData> data = new ArrayList<>();
    private Context mContext;


    /**
     * Index of the last row opened while logged in; it starts at 0, so updateItem before any such
     * tap changes the first entry.
     */
    private int clickPosition = 0;

    public NewsItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row layout params from the parent without
        // attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_newslist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final IndexNewsDataEntity.NewData newData = data.get(position);
        holder.sdvLogo.setImageURI(ImageUtils.getUri(newData.getLogo4detail()));
        holder.sdvHead.setImageURI(ImageUtils.getUri(newData.getHeadimg()));

        // The logo height depends on its laid-out width, so it is set after layout as width * pich
        // / picw. A 600px-wide view with a 400x300 picture gets 450px. The listener removes itself
        // once the height fits, once the row shows another entry, or when the entry has no
        // picture width (the layout's height stays).
        holder.sdvLogo.setTag(newData);
        holder.sdvHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.sdvLogo.getTag() != newData || newData.getPicw() == 0) {
                    holder.sdvHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                int w = holder.sdvLogo.getWidth();
                // Integer division truncates: a 601px width with a 400x300 picture gives 180300 /
                // 400 = 450.
                int h = w * newData.getPich() / (newData.getPicw());
                if (holder.sdvLogo.getLayoutParams().height == h) {
                    holder.sdvHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // Fresh params with MATCH_PARENT width replace the old ones, so margins set on the
                // view in the layout are not carried over.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.height = h;
                holder.sdvLogo.setLayoutParams(params);
            }
        });

        LogTools.d("NewsItemAdapterTAG","newData.isIslove()="+newData.isIslove());

        // The right-side icon is set on every bind because recycled rows would otherwise keep the
        // previous entry's liked state.
        holder.tvLoveCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, newData.isIslove() ? R.mipmap.layer2_select : R.mipmap.layer2_unselect, 0);
        // Empty or null titles clear the view so a recycled row does not keep old text; the
        // nickname below works the same way.
        if (!TextUtils.isEmpty(newData.getTitle())) {
            holder.tvTitele.setText(newData.getTitle());
        } else {
            holder.tvTitele.setText("");
        }

        if (!TextUtils.isEmpty(newData.getNick())) {
            holder.tvNickName.setText(newData.getNick());
        } else {
            holder.tvNickName.setText("");
        }
        holder.tvLoveCount.setText(String.valueOf(newData.getLovecnt()));
        holder.llWarp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(mContext);
                } else {
                    NewsDetailActivity.luach(mContext, newData.getId());
                    // Recorded only on the logged-in path, after the detail screen is launched.
                    clickPosition = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Replaces all entries with the elements of newDatas; a null argument makes addAll throw.
     */
    public void refresh(List<IndexNewsDataEntity.NewData> newDatas) {
        notifyItemRangeRemoved(0, getItemCount());
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Liking adds one and unliking subtracts one from the stored count, whatever the previous
     * flag: a count of 7 becomes 8 or 6.
     */
    public void updateItem(boolean isLove) {
        int loveCun = data.get(clickPosition).getLovecnt();
        data.get(clickPosition).setIslove(isLove);
        data.get(clickPosition).setLovecnt(isLove ? loveCun + 1 : loveCun - 1);
        notifyDataSetChanged();
    }

    public void addList(List<IndexNewsDataEntity.NewData> newDatas) {
        // oldSize is the size of the appended batch. With 10 existing and 5 new, the inserted range
        // starts at 10 with length 5.
        int oldSize = newDatas.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(data.size() - oldSize, oldSize);
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_item_logo)
                SimpleDraweeView sdvLogo;
        @BindView(R.id.sdv_head)
                SimpleDraweeView sdvHead;
        @BindView(R.id.tv_title)
                TextView tvTitele;
        @BindView(R.id.tv_nickname)
                TextView tvNickName;
        @BindView(R.id.tv_love_count)
        TextView tvLoveCount;
        @BindView(R.id.ll_warp)
        LinearLayout llWarp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
