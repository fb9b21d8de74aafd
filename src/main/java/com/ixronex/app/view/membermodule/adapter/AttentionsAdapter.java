/*
 * RecyclerView adapter for a follow list. Each row shows the user's avatar, nickname and title,
 * plus a red dot for new activity, and opens that user's page on tap. The adapter keeps its own
 * list, which refresh replaces, addData extends and clearData empties.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

//or关注
public class AttentionsAdapter extends RecyclerView.Adapter<AttentionsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter; callers' lists are copied in, never kept.
     */
    private List<FollowListDataEntity.Follow_list> data = new ArrayList<>();

    public AttentionsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AttentionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_fans, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(AttentionsAdapter.ViewHolder holder, int position) {
        FollowListDataEntity.Follow_list follow_list = data.get(position);
        // Avatars starting with "http" are loaded as given; any other value is treated as a
        // relative path, so "a/b.jpg" becomes AppConstant.IMAGE_RES + "a/b.jpg".
        if (follow_list.getHeadimgurl().startsWith("http")) {
            holder.imageviewUserAvatar.setImageURI(Uri.parse(follow_list.getHeadimgurl()));
        } else {
            holder.imageviewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES + follow_list.getHeadimgurl()));
        }

        holder.textViewName.setText(follow_list.getNickname());
        holder.textViewTitle.setText(follow_list.getTitle());

        // Both branches are set because holders are recycled and would otherwise keep the previous
        // row's dot.
        if (follow_list.isNewdynamic()) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        holder.lineAttionOrFans.setOnClickListener(v -> {
            // The user id is turned into a string by concatenation before being passed on.
            UserPagerActivity.luach(mContext, follow_list.getId() + "");
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void refresh(List<FollowListDataEntity.Follow_list> datas) {
        data.clear();
        // Copies the elements, so later changes to the caller's list do not reach the adapter.
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<FollowListDataEntity.Follow_list> datas) {
        int previousDataSize = data.size();
        int count = datas.size();
        data.addAll(datas);
        // Only the new range is announced: with 10 rows and 5 added, this notifies positions 10 to
        // 14.
        notifyItemRangeInserted(previousDataSize, count);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_user_avatar)
        SimpleDraweeView imageviewUserAvatar;
        @BindView(R.id.textView_fans_name)
        TextView textViewName;
        @BindView(R.id.textView_title)
        TextView textViewTitle;
        @BindView(R.id.view_red_dot)
        View redDot;
        @BindView(R.id.linearLayout_attion_fans)
        LinearLayout lineAttionOrFans;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
