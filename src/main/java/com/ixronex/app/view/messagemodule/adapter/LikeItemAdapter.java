/*
 * Binds a list of "liked your comment" messages to swipeable rows, each showing an avatar, a
 * shortened nickname, the comment that was liked, its date and the like time. The owner fills the
 * list with refresh, addData or clearData. After the listener from setOnDelListener reports a
 * delete tap, the owner removes the entry with remove. deleteAllItems sets a single flag that
 * opens or closes every row's swipe menu on the next rebind. Tapping the row body opens a news or
 * video detail screen, or asks the presenter for a movie comment, depending on the entry's main
 * type.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.messagemodule.mvp.CommentListPresenter;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.MySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class LikeItemAdapter extends RecyclerView.Adapter<LikeItemAdapter.ViewHolder> {
    /**
     * Owned by the adapter: refresh and addData copy the caller's entries into this list instead
     * of keeping the caller's list.
     */
    private ArrayList<MyMessageDataEntity.Msg_Inf> data = new ArrayList<>();
    private Context mContext;
    /**
     * When true, every bound row shows its swipe menu open. Only deleteAllItems changes it.
     */
    private boolean canDelete;
    /**
     * Must be set through setOnDelListener before any delete button is tapped, because the click
     * handler calls it directly.
     */
    private onSwipeListener mOnSwipeListener;
    private CommentListPresenter presenter;

    public LikeItemAdapter(Context context, CommentListPresenter presenter) {
        mContext = context;
        this.presenter = presenter;
    }

    @Override
    public LikeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_like, parent, false);
        return new LikeItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LikeItemAdapter.ViewHolder holder, final int position) {

        // A headpic starting with "http" is used as a full URL. Any other value is treated as a
        // relative path and prefixed with AppConstant.IMAGE_RES.
        if (data.get(position).getHeadpic().startsWith("http")) {
            holder.imageviewUser.setImageURI(Uri.parse(data.get(position).getHeadpic()));
        } else {
            Uri userAvatarUri = Uri.parse(AppConstant.IMAGE_RES + data.get(position).getHeadpic());
            holder.imageviewUser.setImageURI(userAvatarUri);
        }
        // Listeners capture position at bind time. This stays correct because addData only appends
        // at the end and remove rebinds every row.
        holder.imageviewUser.setOnClickListener(v -> UserPagerActivity.luach(mContext,data.get(position).getMemberid()));
        holder.textviewComment.setText(data.get(position).getRefcomment());
        holder.textviewCommentDate.setText(data.get(position).getRefaddtime());
        holder.textViewLikeTime.setText(data.get(position).getAddtime()+"赞了你");
        // Names longer than ten characters show their first nine characters plus "...". A
        // 12-character name shows 9 characters and the dots, while a name of exactly 10 characters
        // is shown whole.
        if (data.get(position).getNickname().length() > 10) {
            holder.textViewUserName.setText(data.get(position).getNickname().substring(0, 9) + "...");
        } else {
            holder.textViewUserName.setText(data.get(position).getNickname());
        }
        // The delete button is looked up in the item view on each bind rather than kept in the
        // holder. It hands the position and entry to the listener, which is expected to call
        // remove.
        holder.itemView.findViewById(R.id.buttonDelete).setOnClickListener(v -> {
            mOnSwipeListener.onRemoveItem(position, data.get(position));
        });

        holder.linearLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three main types below lead anywhere. Any other type only produces this
                // log line.
                Log.d("LikeItemAdapter",data.get(position).getMaintype());
                if (data.get(position).getMaintype().equals("news")) {
                    NewsDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("scene")) {
                    VideoDetailActivity.luach(mContext, data.get(position).getMainid());
                } else if (data.get(position).getMaintype().equals("moviecomment")) {
                    presenter.getMovieComment(data.get(position).getMainid());
                }
            }
        });
        // Both branches are needed because rows are recycled: a holder last bound with its menu
        // open must be closed again when the flag is false.
        if (canDelete) {
            holder.swipeMenuLayout.openMenu();
        } else {
            holder.swipeMenuLayout.closeMenu();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Replaces the whole contents, so an empty list leaves the adapter empty.
     */
    public void refresh(List datas) {
        data.clear();
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List datas) {
        int size = datas.size();
        data.addAll(datas);
        // After addAll, getItemCount() - size is the index of the first new entry. With 20 rows
        // and 10 new entries, the range starts at 20 with a count of 10.
        notifyItemRangeInserted(getItemCount() - size, size);
    }

    /**
     * Removes no data: it only stores the flag and rebinds every row so each swipe menu opens or
     * closes.
     */
    public void deleteAllItems(boolean canEdit) {
        Log.i("json", "deleteAllItems: " + canEdit);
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
     * Removes the first entry equal to the argument. It uses notifyDataSetChanged so every row
     * rebinds and picks up its shifted position.
     */
    public void remove(MyMessageDataEntity.Msg_Inf msg_inf) {
        data.remove(msg_inf);
        notifyDataSetChanged();
    }


    public interface onSwipeListener {
        void onRemoveItem(int pos, MyMessageDataEntity.Msg_Inf msg_inf);
    }

    /**
     * The fields are package-private so LikeItemAdapter$ViewHolder_ViewBinding can assign them
     * when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_comment)
        TextView textviewComment;
        @BindView(R.id.textview_comment_date)
        TextView textviewCommentDate;
        @BindView(R.id.imageview_user_avatar)
        ImageView imageviewUser;
        @BindView(R.id.textView_user_name)
        TextView textViewUserName;
        @BindView(R.id.textView_like_time)
        TextView textViewLikeTime;
        @BindView(R.id.swipeMenuLayout)
        MySwipeMenuLayout swipeMenuLayout;
        @BindView(R.id.linearLayout_like)
        LinearLayout linearLayoutLike;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
