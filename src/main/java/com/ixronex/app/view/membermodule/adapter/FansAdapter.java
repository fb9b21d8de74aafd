/*
 * Lists fan entries as rows with avatar, nickname, title and an optional red dot, and opens the
 * tapped person's page through UserPagerActivity.luach using the constructor's context. The
 * adapter owns its list: refresh replaces it, clearData empties it and addData appends a page.
 * Each of them then tells RecyclerView what changed so that the affected rows are redrawn.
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
import com.ixronex.app.model.entity.FansListDataEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {

    private List<FansListDataEntity.Fans> data = new ArrayList<>();
    private Context mContext;

    public FansAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FansListDataEntity.Fans fansList = data.get(position);
        // Avatar addresses that start with "http" are used as given; any other value is prefixed
        // with AppConstant.IMAGE_RES, so a stored "a.jpg" becomes IMAGE_RES followed by "a.jpg".
        if (fansList.getHeadimgurl().startsWith("http")) {
            holder.imageviewUserAvatar.setImageURI(Uri.parse(fansList.getHeadimgurl()));
        } else {
            holder.imageviewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES+fansList.getHeadimgurl()));
        }
        holder.textViewName.setText(fansList.getNickname());
        holder.textViewTitle.setText(fansList.getTitle());
        // GONE rather than INVISIBLE, so a row without new activity also gives up the dot's space.
        if (fansList.isNewdynamic()) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }
        // The whole row layout is the tap target, and the entry's id is passed on as a String.
        holder.lineAttionOrFans.setOnClickListener(view -> {
            //跳转相应人的详情界面
            UserPagerActivity.luach(mContext, "" + fansList.getId());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void refresh(List<FansListDataEntity.Fans> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is reported: with 20 rows present and 10 added, positions 20 to 29
     * are marked inserted, so existing rows are not rebound as they are after refresh.
     */
    public void addData(List<FansListDataEntity.Fans> newDatas) {
        int sizeBefore = data.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(sizeBefore, newDatas.size());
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
