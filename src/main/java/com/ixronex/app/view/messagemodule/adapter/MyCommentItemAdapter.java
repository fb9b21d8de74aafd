/*
 * Binds the user's own comments to swipeable rows. Each row shows the comment text and date
 * together with one of two things: the person and comment it replied to, or, when refid is 0, the
 * author and title of the item that was commented on. Lists arrive through refresh and addData,
 * both of which ignore null or empty input, while clearData always empties. deleteAllItems opens
 * or closes every swipe menu through one shared flag. The delete button reports to the listener
 * set with setOnDelListener. A row tap opens news or video detail, or asks the presenter for a
 * movie comment.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.messagemodule.mvp.MyCommentPresenter;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.MySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCommentItemAdapter extends RecyclerView.Adapter<MyCommentItemAdapter.ViewHolder> {
    /**
     * Adapter-owned copy: refresh and addData add the caller's entries here rather than keeping
     * the caller's list.
     */
    private ArrayList<MyCommentDataEntity.Comment_list> data = new ArrayList<>();
    private Context mContext;
    private boolean canDelete;
    private onSwipeListener mOnSwipeListener;
    /**
     * Used only when a tapped row's main type is "moviecomment".
     */
    private MyCommentPresenter myCommentPresenter;

    public MyCommentItemAdapter(Context context,MyCommentPresenter presenter) {
        mContext = context;
        myCommentPresenter = presenter;
    }

    @Override
    public MyCommentItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_my_comment, parent, false);
        return new MyCommentItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyCommentItemAdapter.ViewHolder holder, final int position) {
        holder.textviewMyComment.setText(data.get(position).getComment());
        holder.textviewCommentDate.setText(data.get(position).getAddtime());

        // A nonzero refid means the comment replies to another comment: the row shows that
        // commenter's avatar, name and text, and tapping the avatar opens their page. A refid of 0
        // falls through to the main item's author and title.
        if (data.get(position).getRefid()!=0) {
            // Values starting with "http" are full URLs. Other values are paths under
            // AppConstant.IMAGE_RES.
            if (data.get(position).getRefheadpic().startsWith("http")) {
                holder.imageviewUser.setImageURI(Uri.parse(data.get(position).getRefheadpic()));
            } else {
                Uri userAvatarUri = Uri.parse(AppConstant.IMAGE_RES + data.get(position).getRefheadpic());
                holder.imageviewUser.setImageURI(userAvatarUri);
            }
            holder.textViewUserName.setText(data.get(position).getRefnickname());
            holder.textViewComment.setText(data.get(position).getRefcomment());
            // Appending "" turns the member id into the String passed to luach.
            holder.imageviewUser.setOnClickListener(v -> UserPagerActivity.luach(mContext,data.get(position).getRefmemberid()+""));
        }else{
            // An empty or null main headpic clears the image, so a recycled row does not keep the
            // previous row's avatar.
            if (!TextUtils.isEmpty(data.get(position).getMainheadpic())) {
                if (data.get(position).getMainheadpic().startsWith("http")) {
                    holder.imageviewUser.setImageURI(Uri.parse(data.get(position).getMainheadpic()));
                } else {
                    Uri userAvatarUri = Uri.parse(AppConstant.IMAGE_RES + data.get(position).getMainheadpic());
                    holder.imageviewUser.setImageURI(userAvatarUri);
                }

            } else {
                holder.imageviewUser.setImageURI(null);
            }
            holder.textViewUserName.setText(data.get(position).getMainnickname());
            holder.textViewComment.setText(data.get(position).getTitle());
            holder.imageviewUser.setOnClickListener(v -> UserPagerActivity.luach(mContext,data.get(position).getMid()+""));
        }


        // Both branches are needed because recycled holders keep their last menu state.
        if (canDelete) {

            holder.swipeMenuLayout.openMenu();
        } else {
            holder.swipeMenuLayout.closeMenu();
        }
        // Hands the bound position and entry to the listener, which must be set before the first
        // tap and is expected to call remove.
        holder.itemView.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
            mOnSwipeListener.onRemoveItem(position,data.get(position));
        });

        holder.linearLayoutMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three main types below lead anywhere. Any other type does nothing.
                if (data.get(position).getMaintype().equals("news")) {
                    NewsDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("scene")) {
                    VideoDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("moviecomment")) {
                    myCommentPresenter.getMovieComment(data.get(position).getMainid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void refresh(List datas) {
        // A null or empty list is ignored, so a refresh with no results keeps the old rows. Call
        // clearData to empty the list.
        if (datas != null && datas.size() > 0) {
            data.clear();
            data.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List datas) {
        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            data.addAll(datas);
            // getItemCount() - size points at the first appended entry. For example, 15 rows plus
            // 5 new entries notify a range starting at 15 with a count of 5.
            notifyItemRangeInserted(getItemCount() - size, size);
        }
    }

    /**
     * Changes no data: it stores the flag and rebinds all rows so their menus follow it.
     */
    public void deleteAllItems(boolean canEdit) {
        canDelete = canEdit;
        notifyDataSetChanged();
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Removes the first equal entry and rebinds everything, so the positions captured by the click
     * listeners shift to match.
     */
    public void remove(MyCommentDataEntity.Comment_list comment_list) {
        data.remove(comment_list);
        notifyDataSetChanged();
    }


    public interface onSwipeListener {
        void onRemoveItem(int pos, MyCommentDataEntity.Comment_list comment_list);
    }

    /**
     * The fields are package-private so MyCommentItemAdapter$ViewHolder_ViewBinding can fill them
     * during ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_my_comment)
        TextView textviewMyComment;
        @BindView(R.id.textview_comment_date)
        TextView textviewCommentDate;
        @BindView(R.id.imageview_user_avatar)
        ImageView imageviewUser;
        @BindView(R.id.textView_user_name)
        TextView textViewUserName;
        @BindView(R.id.textView_comment)
        TextView textViewComment;
        @BindView(R.id.swipeMenuLayout)
        MySwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.linearLayout_mycomment)
        LinearLayout linearLayoutMyComment;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
