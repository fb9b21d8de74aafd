/*
 * Displays a RecyclerView list of followed users, each row holding an avatar, a nickname and a
 * follow toggle button. Rows arrive through addList, which marks every entry as followed before
 * appending it, and clear empties the list. Binding picks the button's text, background and click
 * action from the entry's hasFollowed flag. A click runs the remove or add use case with the
 * current user's auth code; on success it flips the flag and redraws the whole list. The context
 * captured when holders are created is used only for failure toasts.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AddFollowUsecase;
import com.ixronex.app.domain.usecase.member.RemoveFollowUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FollowListDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FollowsAdapter extends RecyclerView.Adapter<FollowsAdapter.ViewHolder> {

    /**
     * Backing list for the rows: positions in onBindViewHolder index into it, and getItemCount
     * returns its size.
     */
    private List<FollowListDataEntity.Follow_list> dataList = new ArrayList<>();
    /**
     * Every row shares one instance of each use case, so each click sets the auth code and id
     * again before execute.
     */
    private RemoveFollowUsecase removeFollowUsecase = new RemoveFollowUsecase();
    private AddFollowUsecase addFollowUsecase = new AddFollowUsecase();
    /**
     * Null until the first holder is created; the error callbacks check it before showing a toast.
     */
    private Context context;
    /**
     * Marks each incoming entry as followed, then appends it. It does not notify the RecyclerView,
     * so the caller must call notifyDataSetChanged afterwards.
     */
    public void addList(List<FollowListDataEntity.Follow_list> datas) {
        for (FollowListDataEntity.Follow_list follow_list : datas) {
            follow_list.hasFollowed = true;
        }
        dataList.addAll(datas);
    }

    /**
     * Like addList, this leaves notifying the RecyclerView to the caller.
     */
    public void clear() {
        dataList.clear();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_my_fellows, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowListDataEntity.Follow_list follow_list = dataList.get(position);
        ImageUtils.load(holder.imageviewUserAvatar, follow_list.getHeadimgurl());
        holder.textViewName.setText(follow_list.getNickname());
        // A recycled holder gets new listeners on every bind, and they replace the previous row's
        // listeners. Each lambda captures its own entry, so a later callback updates that entry's
        // flag.
        if (follow_list.hasFollowed) {
            holder.textViewFollow.setText("已关注");
            holder.textViewFollow.setBackgroundResource(R.drawable.bg_round_followed_button);
            holder.textViewFollow.setOnClickListener((v) -> removeFollow(follow_list, follow_list.getId()));
        } else {
            holder.textViewFollow.setText("关注");
            holder.textViewFollow.setBackgroundResource(R.drawable.bg_round_unfollowed_button);
            holder.textViewFollow.setOnClickListener((v) -> {
                addFollow(follow_list, follow_list.getId());
            });
        }
        holder.itemView.setOnClickListener((v) -> {
            // Opens the user's page and passes the int id as its decimal string.
            UserPagerActivity.luach(v.getContext(),""+ follow_list.getId());
        });
    }

    private void removeFollow(FollowListDataEntity.Follow_list follow_list, int id) {
        // The auth code is read from the stored user at click time, not when the adapter is built.
        removeFollowUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        removeFollowUsecase.setId(id);
        removeFollowUsecase.execute(new DefaultSubscriber<Boolean>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (context != null) {
                    Toast.makeText(context, "取消关注失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only the flag changes and the entry stays in the list. The row then shows the
                // follow button, and the whole list is redrawn rather than just one position.
                follow_list.hasFollowed = false;
                notifyDataSetChanged();
            }
        });
    }
    private void addFollow(FollowListDataEntity.Follow_list follow_list, int id) {
        addFollowUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        addFollowUsecase.setId(id);
        addFollowUsecase.execute(new DefaultSubscriber<Boolean>(){

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                if (context != null) {
                    Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A successful follow sets the flag back, so the row shows the followed state
                // again after the full redraw.
                follow_list.hasFollowed = true;
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The generated binding class assigns these fields directly, so they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageview_user_avatar)
        SimpleDraweeView imageviewUserAvatar;
        @BindView(R.id.textView_name)
        TextView textViewName;
        @BindView(R.id.textview_follow)
        TextView textViewFollow;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
