/*
 * Shows the replies under one top-level movie comment and handles replying to them and liking
 * them. Each row shows the avatar, a shortened nickname, the time, the text addressed
 * "@refnickname: " and a like count. Tapping a row opens ReplyMovieCommentDialog, which receives
 * the presenter, the parent row's ViewHolder and this adapter. A like tap records the row's views
 * and the item's vote state in shared fields. initLikePresenter snapshots those fields before the
 * request starts. On success, onNext writes them back and calls likeCommentSuccess, which flips
 * the state and updates both the item and the row's views. The list is replaced by refresh,
 * extended at the end by addData and extended at the top by addReplyData.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.comment.LikeCommentUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.moviemodule.mvp.MovieCommentPresenter;
import com.ixronex.app.widget.ReplyMovieCommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 电影评论的adapter
 */

public class SecondMovieCommentAdapter extends RecyclerView.Adapter<SecondMovieCommentAdapter.ViewHolder> {

    /**
     * Holds the rows in display order and backs getItemCount; the like flow finds items in it
     * again by indexOf.
     */
    private List<CommentListDataEntity.CommentList> data = new ArrayList<>();
    private Context mContext;
    private EditText editTextComment;
    private MovieCommentPresenter movieCommentPresenter;
    /**
     * Only forwarded, to a debug log and to the reply dialog.
     */
    private int firstLevPosition;
    //主评论的viewholder
    private MovieCommentAdapter.ViewHolder viewHolder;
    //当前adapter自身，传给回复对话框
    private SecondMovieCommentAdapter secondMovieCommentAdapter;
    /**
     * Stays 0 until setRefId is called; it is passed to every ReplyMovieCommentDialog opened from
     * a row.
     */
    private int refId;
    /**
     * These two fields are the views of the row whose like is being handled; likeCommentSuccess
     * writes into them rather than into a holder passed as an argument.
     */
    private TextView textViewGood;
    private ImageView imageViewLike;
    /**
     * These fields hold the state of a like tap; each request keeps its own copy and restores it
     * before its success callback updates that row and its data item.
     */
    private int clickPosition;
    private boolean likeState;
    private int voteCnt;

    public SecondMovieCommentAdapter(Context context, MovieCommentPresenter movieCommentPresenter, int
            firstLevPosition, MovieCommentAdapter.ViewHolder firstViewHolder, EditText editText) {
        mContext = context;
        this.movieCommentPresenter = movieCommentPresenter;
        this.firstLevPosition = firstLevPosition;
        viewHolder = firstViewHolder;
        editTextComment = editText;
        // Keeps a reference to the adapter because inside the anonymous click listener `this` is
        // the listener, not the adapter the dialog needs.
        secondMovieCommentAdapter = this;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    @Override
    public SecondMovieCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_view_comment_reply, parent, false);
        return new SecondMovieCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SecondMovieCommentAdapter.ViewHolder holder, final int position) {
        final CommentListDataEntity.CommentList commentList = data.get(position);
        // A head picture that already starts with "http" is used as is; any other value is treated
        // as a path and prefixed with AppConstant.IMAGE_RES.
        if (commentList.getHeadpic().startsWith("http")) {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(commentList.getHeadpic()));
        } else {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES + commentList
                    .getHeadpic()));
        }
        holder.textViewCommentTime.setText(commentList.getAddtime());

        // Names over 12 characters show their first 10 plus "...", so a 13-character name becomes
        // 10 characters and the ellipsis, while a 12-character name is shown whole.
        if (commentList.getNickname().length() > 12) {
            holder.textViewUserName.setText(commentList.getNickname().substring(0, 10) + "...");
        } else {
            holder.textViewUserName.setText(commentList.getNickname());
        }
        holder.textViewCommentContent.setText(
                "@" + commentList.getRefnickname() + ": " + commentList.getContent());
        //回复的评论
        holder.linearLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //把主评论框的焦点去除
                editTextComment.clearFocus();
                // Logged-out users get MemberManger.active() instead of the dialog. For logged-in
                // users, the presenter's refid is set to this reply's id before a dialog addressed
                // to the reply's author is shown.
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    movieCommentPresenter.setRefid(commentList.getId());
                    Log.d("snow_comment_", "" + firstLevPosition);
                    new ReplyMovieCommentDialog(mContext, "@" + commentList.getNickname(),
                            movieCommentPresenter, refId, firstLevPosition, viewHolder,
                            secondMovieCommentAdapter).show();
                }
            }
        });

        holder.imageViewUserAvatar.setOnClickListener(v -> UserPagerActivity.luach(mContext, commentList.getMemberid() + ""));

        // The tag records which item this row currently shows; onNext compares it with the clicked
        // item to detect that the row was rebound while the request was running.
        holder.imageViewLike.setTag(commentList);
        //直接取服务器返回的 true false状态显示当前的状态
        if (commentList.isVoted()) {
            holder.imageViewLike.setImageResource(R.mipmap.ic_like);
        } else {
            holder.imageViewLike.setImageResource(R.mipmap.ic_dislike);
        }
        //点赞和取消点赞
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewLike.setOnClickListener(v -> MemberManger.getInstance().active());
        } else {
            holder.imageViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    //记录点击项，供请求成功后更新界面
                    imageViewLike = holder.imageViewLike;
                    textViewGood = holder.textViewGood;
                    // The index is looked up in the current list instead of using the bind-time
                    // position, which goes stale once addReplyData inserts a reply at index 0.
                    clickPosition = data.indexOf(commentList);
                    likeState = commentList.isVoted();
                    voteCnt = commentList.getVotecnt();
                    int commentid = commentList.getId();
                    initLikePresenter(commentid);
                }

            });
        }
        // A count of 0 hides the counter, and any other count is shown as a number, e.g. 3 shows
        // "3".
        if (commentList.getVotecnt() == 0) {
            holder.textViewGood.setVisibility(View.GONE);
        } else {
            holder.textViewGood.setVisibility(View.VISIBLE);
            holder.textViewGood.setText(commentList.getVotecnt() + "");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 初始化点赞功能
     */

    private void initLikePresenter(int commentid) {
        // Builds a like request with the stored user's auth code and the comment id, and must run
        // right after the click handler has filled the shared fields, because
        // data.get(clickPosition) needs a valid index.
        LikeCommentUsecase likeCommentUsecase = new LikeCommentUsecase();
        UserDao userCodeDao = UserDaoImpl.getInstance();
        likeCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        likeCommentUsecase.setCommentid(commentid);
        final ImageView likeView = imageViewLike;
        final TextView goodView = textViewGood;
        final CommentListDataEntity.CommentList item = data.get(clickPosition);
        final boolean state = likeState;
        final int cnt = voteCnt;
        likeCommentUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // On an error response only a long toast with the server's description is shown;
                // the item and the row keep their state.
                String desp = errorResponseEntity.getError().getDesp();
                Toast.makeText(mContext, desp, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Boolean o) {
                // The item is found again because the list may have changed during the request; if
                // refresh removed it, the result is dropped.
                int index = data.indexOf(item);
                if (index < 0) {
                    return;
                }
                imageViewLike = likeView;
                textViewGood = goodView;
                clickPosition = index;
                likeState = state;
                voteCnt = cnt;
                likeCommentSuccess();
                // If the tapped row now shows another item, likeCommentSuccess has just written
                // into that item's views. Rebinding every row restores them from data and shows
                // the updated item wherever it now sits.
                if (likeView.getTag() != item) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void likeCommentSuccess() {
        // The new state is the recorded state flipped; the Boolean passed to onNext is not read.
        // For example, not voted with a count of 4 becomes voted with 5. Un-liking from 1 reaches
        // 0 and hides the counter.
        likeState = !likeState;
        data.get(clickPosition).setVoted(likeState);
        if (likeState) {
            imageViewLike.setImageResource(R.mipmap.ic_like);
            voteCnt = voteCnt + 1;
            data.get(clickPosition).setVotecnt(voteCnt);
            textViewGood.setVisibility(View.VISIBLE);
            textViewGood.setText(voteCnt + "");
        } else {// false 取消点赞
            imageViewLike.setImageResource(R.mipmap.ic_dislike);
            voteCnt = voteCnt - 1;
            data.get(clickPosition).setVotecnt(voteCnt);
            if (voteCnt == 0) {
                textViewGood.setVisibility(View.GONE);
            } else {
                textViewGood.setVisibility(View.VISIBLE);
                textViewGood.setText(voteCnt + "");
            }
        }
    }

    public void refresh(List<CommentListDataEntity.CommentList> newDatas) {
        // The adapter keeps its own list, so clearing and copying means later changes to the
        // caller's list object do not change the rows.
        data.clear();
        data.addAll(newDatas);
        Log.d("snow", "Rsiza" + data.size());
        notifyDataSetChanged();
    }

    public void addData(List<CommentListDataEntity.CommentList> newDatas) {
        int size = newDatas.size();
        data.addAll(newDatas);
        Log.d("snow", "Lsiza" + data.size());
        // The start is taken after addAll, e.g. 5 existing and 3 new rows give a range starting at
        // 5 with a count of 3.
        notifyItemRangeInserted(getItemCount() - size, size);
    }

    public void addReplyData(CommentListDataEntity.CommentList newDatas) {
        // New replies go to the top, which shifts every existing row down by one.
        data.add(0, newDatas);
        Log.d("snow", "添加");
        notifyItemRangeInserted(0, 1);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_user_avatar)
        ImageView imageViewUserAvatar;
        @BindView(R.id.textView_user_name)
        TextView textViewUserName;
        @BindView(R.id.textView_comment_time)
        TextView textViewCommentTime;
        @BindView(R.id.textView_comment_content)
        TextView textViewCommentContent;
        @BindView(R.id.textView_good)
        TextView textViewGood;
        @BindView(R.id.imageView_like)
        ImageView imageViewLike;
        @BindView(R.id.linearLayout_comment)
        View linearLayoutComment;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
