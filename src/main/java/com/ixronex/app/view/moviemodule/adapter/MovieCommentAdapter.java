/*
 * Shows first-level movie comments in a RecyclerView, and inside each row an optional nested
 * XRecyclerView of replies fed by its own SecondMovieCommentAdapter. The row list is owned here
 * and is replaced or extended through refresh and addData; onBindViewHolder reads each entry's
 * openReply flag to decide whether replies are shown, so the expanded or collapsed state survives
 * view recycling. Reply loading, paging and sending all go through one shared
 * MovieCommentPresenter, whose level and root id are set right before each refreshReply or
 * loadMoreReply call. Likes are sent through LikeCommentUsecase and applied to the clicked row's
 * entity and views when the request succeeds.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.moviemodule.event.MovieShouQiEvent;
import com.ixronex.app.view.moviemodule.mvp.MovieCommentPresenter;
import com.ixronex.app.widget.ReplyMovieCommentDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Several fields hold the state of the latest interaction rather than of a single row:
 * textViewMore and replyMovieCommentAdapter point at the row expanded last, and the like fields at
 * the row clicked last.
 */
public class MovieCommentAdapter extends RecyclerView.Adapter<MovieCommentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Cleared and refilled in place by refresh, so getItemCount and every position refer to this
     * one list; the entries carry openReply, vote state, vote count and reply count, which the
     * bind step reads back.
     */
    private final List<CommentListDataEntity.CommentList> data = new ArrayList<>();
    /**
     * Set whenever a row's replies are expanded, so it refers to the more link of the row expanded
     * most recently, and setHasMore toggles that link.
     */
    public TextView textViewMore;
    private boolean hasMore;
    private MovieCommentPresenter movieCommentPresenter;
    private SecondMovieCommentAdapter replyMovieCommentAdapter;
    private ImageView imageViewLike;
    private TextView textViewGood;
    /**
     * Together with likeState and voteCnt, a snapshot of the clicked row that likeCommentSuccess
     * reads and updates.
     */
    private int clickPosition;
    private boolean likeState;
    private int voteCnt;
    private EditText editTextComment;
    /**
     * Truncated text of the last row handled; each write is used right away to set the content
     * view.
     */
    private String subComment;

    /**
     * editTextComment is handed to every reply adapter and has its focus cleared before a reply
     * dialog opens.
     */
    public MovieCommentAdapter(Context mContext, MovieCommentPresenter movieCommentPresenter, EditText editTextComment) {
        this.mContext = mContext;
        this.movieCommentPresenter = movieCommentPresenter;
        this.editTextComment = editTextComment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every listener below captures this entry, the holder and this position, so each bind
        // installs new listeners that match the row's current content.
        final CommentListDataEntity.CommentList commentList = data.get(position);
        //一级评论
        if (commentList.getHeadpic().startsWith("http")) {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(commentList.getHeadpic()));
        } else {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES+commentList.getHeadpic()));
        }
        holder.textViewCommentTime.setText(commentList.getAddtime());
        holder.textViewUserName.setText(commentList.getNickname());
        // Content over 109 characters is cut to its first 109 plus three dots, so a 150-character
        // comment shows as 112 characters; the label is reset to 展开 because the holder may be
        // recycled from a row where it read otherwise.
        if (commentList.getContent().length() > 109) {
            subComment = commentList.getContent().substring(0, 109) + "...";
            holder.textViewCommentContent.setText(subComment);
            holder.textViewExpend.setText("展开");
        } else {
            holder.textViewCommentContent.setText(commentList.getContent());
        }
        holder.imageViewUserAvatar.setOnClickListener(v -> UserPagerActivity.luach(mContext,commentList.getMemberid()+""));
        //加载更多二级评论
        holder.textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movieCommentPresenter.setLevel(2);
                movieCommentPresenter.setRootid(commentList.getId());
                movieCommentPresenter.loadMoreReply(holder.secondMovieCommentAdapter);
            }
        });


        //收起二级评论
        holder.textViewShouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textViewShouqi.setVisibility(View.GONE);
                holder.shouqiUnderline.setVisibility(View.GONE);
                holder.recyclerview.setVisibility(View.GONE);
                holder.textViewSecondCommentCount.setVisibility(View.VISIBLE);
                holder.textViewSecondCommentCount.setText("有" + commentList.getReplycnt() + "条回复 >");
                //评论收起时,如果>109字符,显示展开按钮
                if (commentList.getContent().length() > 109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                    subComment = commentList.getContent().substring(0, 109) + "...";
                    holder.textViewCommentContent.setText(subComment);
                } else {
                    holder.textViewExpend.setVisibility(View.GONE);
                }
                holder.textViewExpend.setText("展开");
                if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                    holder.textViewMore.setVisibility(View.GONE);
                }
                data.get(position).setOpenReply(false);
                EventBus.getDefault().post(new MovieShouQiEvent(position));
            }
        });

        //展开二级评论
        final View.OnClickListener onExpendClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setOpenReply(true);
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
                holder.textViewExpend.setVisibility(View.GONE);
                holder.recyclerview.setVisibility(View.VISIBLE);
                // The adapter-wide textViewMore now refers to this row, so a later setHasMore
                // shows or hides this row's more link.
                textViewMore = holder.textViewMore;
                replyMovieCommentAdapter = new SecondMovieCommentAdapter(mContext, movieCommentPresenter, position, holder, editTextComment);
                replyMovieCommentAdapter.setRefId(commentList.getId());
                holder.secondMovieCommentAdapter = replyMovieCommentAdapter;
                initReplyCommentData(commentList, holder.recyclerview, replyMovieCommentAdapter);
                holder.textViewShouqi.setVisibility(View.VISIBLE);
                holder.shouqiUnderline.setVisibility(View.VISIBLE);
                // Expanded rows show the full comment, since the 展开 label is hidden in this state.
                if (commentList.getContent().length() > 109) {
                    holder.textViewCommentContent.setText(commentList.getContent());
                }
            }

        };
        holder.textViewSecondCommentCount.setOnClickListener(onExpendClick);
        // Switches between full and truncated text by comparing the label text. The label is made
        // visible only for content longer than 109 characters, so the substring call has enough
        // characters to take.
        holder.textViewExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText returns a CharSequence, so equals is called on the literal, and it is
                // true only when the label reads exactly 展开.
                if ("展开".equals(holder.textViewExpend.getText())) {
                    holder.textViewCommentContent.setText(commentList.getContent());
                    holder.textViewExpend.setText("收起");
                } else {
                    subComment = commentList.getContent().substring(0, 109) + "...";
                    holder.textViewCommentContent.setText(subComment);
                    holder.textViewExpend.setText("展开");
                }
            }
        });

        //判断一级评论下的二级评论是否展开
        if (data.get(position).isOpenReply()) {
            holder.textViewSecondCommentCount.setVisibility(View.GONE);
            holder.textViewExpend.setVisibility(View.GONE);
            holder.recyclerview.setVisibility(View.VISIBLE);
            textViewMore = holder.textViewMore;
            replyMovieCommentAdapter = new SecondMovieCommentAdapter(mContext, movieCommentPresenter, position, holder, editTextComment);
            replyMovieCommentAdapter.setRefId(commentList.getId());
            holder.secondMovieCommentAdapter = replyMovieCommentAdapter;
            initReplyCommentData(commentList, holder.recyclerview, replyMovieCommentAdapter);
            holder.textViewShouqi.setVisibility(View.VISIBLE);
            holder.shouqiUnderline.setVisibility(View.VISIBLE);
            if (commentList.getContent().length() > 109) {
                holder.textViewCommentContent.setText(commentList.getContent());
            }
        } else {
            // Collapsed rows show the count link only when replycnt is above zero, so 3 replies
            // gives 有3条回复 >, and show the 展开 label only for content over 109 characters.
            holder.textViewShouqi.setVisibility(View.GONE);
            holder.shouqiUnderline.setVisibility(View.GONE);
            holder.recyclerview.setVisibility(View.GONE);
            if (data.get(position).getReplycnt() > 0) {
                holder.textViewSecondCommentCount.setVisibility(View.VISIBLE);
                holder.textViewSecondCommentCount.setText("有" + commentList.getReplycnt() + "条回复 >");
                //评论收起时,如果>109字符,显示展开按钮
                if (commentList.getContent().length() > 109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewExpend.setVisibility(View.GONE);
                }
            } else {
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
                //评论收起时,如果>109字符,显示展开按钮
                if (commentList.getContent().length() > 109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewExpend.setVisibility(View.GONE);
                }
            }
            // The more link belongs to the expanded state, so a recycled holder that still shows
            // it is reset here.
            if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                holder.textViewMore.setVisibility(View.GONE);
            }
        }
        //是否第1级点赞
        if (commentList.isVoted()) {
            holder.imageViewLike.setImageResource(R.mipmap.ic_like);
        } else {
            holder.imageViewLike.setImageResource(R.mipmap.ic_dislike);
        }
        //激活账号
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewLike.setOnClickListener(v -> MemberManger.getInstance().active());
        } else {
            //点赞
            holder.imageViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("snow", "点赞");
                    // The clicked row's views, position, vote flag and count are kept in adapter
                    // fields; each request keeps its own copy and restores it before the success
                    // handler applies it to that row.
                    imageViewLike = holder.imageViewLike;
                    textViewGood = holder.textViewGood;
                    clickPosition = position;
                    likeState = commentList.isVoted();
                    voteCnt = commentList.getVotecnt();
                    int commentid = commentList.getId();
                    initLikePresenter(commentid);
                }
            });
        }
        //点赞数量
        if (commentList.getVotecnt() == 0) {
            holder.textViewGood.setVisibility(View.GONE);
        } else {
            holder.textViewGood.setVisibility(View.VISIBLE);
            holder.textViewGood.setText(commentList.getVotecnt() + "");
        }
        //点击评论框,回复1级评论
        holder.linearLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus leaves the shared input first, so this happens even when the user must
                // sign in before replying.
                editTextComment.clearFocus();
                if (!MemberManger.getInstance().hasLogin()){
                    MemberManger.getInstance().active();
                    return;
                }
                movieCommentPresenter.setRefid(commentList.getId());
                Log.d("holder", holder + "");
                new ReplyMovieCommentDialog(mContext, "@" + commentList.getNickname(), movieCommentPresenter,
                        commentList.getId(), true, position, holder, holder.secondMovieCommentAdapter).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Acts on the more link of the row whose replies were expanded most recently, the one held in
     * textViewMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore) {
            textViewMore.setVisibility(View.VISIBLE);
        } else {
            textViewMore.setVisibility(View.GONE);
        }
    }


    /**
     * Sets up the nested list as a plain vertical list with pull refresh and load-more turned off,
     * since more replies are fetched through the more link, and requests the replies before
     * attaching the adapter.
     */
    private void initReplyCommentData(CommentListDataEntity.CommentList commentList, XRecyclerView recyclerview, SecondMovieCommentAdapter replyMovieCommentAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        //关闭下拉刷新
        recyclerview.setPullRefreshEnabled(false);
        //是否开启上划加载功能
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        loadData(commentList, replyMovieCommentAdapter);
        recyclerview.setAdapter(replyMovieCommentAdapter);
    }

    /**
     * The presenter is shared by all rows, so level 2 and this comment's id are set immediately
     * before refreshReply so that the request targets this comment.
     */
    private void loadData(CommentListDataEntity.CommentList commentList, SecondMovieCommentAdapter replyCommentAdapter) {
        movieCommentPresenter.setLevel(2);
        movieCommentPresenter.setRootid(commentList.getId());
        movieCommentPresenter.refreshReply(this, replyCommentAdapter);
    }

    /**
     * Views are bound by ButterKnife in the constructor; secondMovieCommentAdapter stays null
     * until the row's replies are expanded and is replaced on each expand.
     */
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
        @BindView(R.id.textView_2_comment_count)
        TextView textViewSecondCommentCount;
        @BindView(R.id.recyclerview)
        XRecyclerView recyclerview;
        @BindView(R.id.textView_2_comment_shouqi)
        TextView textViewShouqi;
        @BindView(R.id.textView_2_more)
        TextView textViewMore;
        @BindView(R.id.imageView_like)
        ImageView imageViewLike;
        @BindView(R.id.textView_show_all_comment)
        TextView textViewExpend;
        @BindView(R.id.view_shouqi_underline)
        View shouqiUnderline;
        @BindView(R.id.linearLayout_comment)
        View linearLayoutComment;
        SecondMovieCommentAdapter secondMovieCommentAdapter;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a like request for the stored user's auth code and the given comment. The row
     * snapshot is copied into locals at call time: if row 2 and then row 5 are clicked, the fields
     * point at row 5, yet row 2's success handler writes row 2's values back before updating.
     */
    private void initLikePresenter(int commentid) {
        LikeCommentUsecase likeCommentUsecase = new LikeCommentUsecase();
        UserDao userCodeDao = UserDaoImpl.getInstance();
        likeCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        likeCommentUsecase.setCommentid(commentid);
        final ImageView likeView = imageViewLike;
        final TextView goodView = textViewGood;
        final int likePosition = clickPosition;
        final boolean state = likeState;
        final int cnt = voteCnt;
        likeCommentUsecase.execute(new DefaultSubscriber<Boolean>() {


            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                Log.d("snow", "点赞失败");
                String desp = errorResponseEntity.getError().getDesp();
                Toast.makeText(mContext, desp, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Boolean o) {
                Log.d("snow", "点赞成功");
                imageViewLike = likeView;
                textViewGood = goodView;
                clickPosition = likePosition;
                likeState = state;
                voteCnt = cnt;
                likeCommentSuccess();
            }

        });
    }

    /**
     * Flips the vote state and moves the count one step in the same direction: unvoted with 4
     * becomes voted with 5, and voted with 1 becomes unvoted with 0, which hides the number. The
     * entity is updated too, so a later bind shows the same state.
     */
    private void likeCommentSuccess() {
        likeState = !likeState;
        //刷新点赞状态
        data.get(clickPosition).setVoted(likeState);
        //点赞
        if (likeState) {
            imageViewLike.setImageResource(R.mipmap.ic_like);
            voteCnt++;
            data.get(clickPosition).setVotecnt(voteCnt);
            textViewGood.setVisibility(View.VISIBLE);
            textViewGood.setText(voteCnt + "");
            //取消点赞
        } else {
            imageViewLike.setImageResource(R.mipmap.ic_dislike);
            voteCnt--;
            data.get(clickPosition).setVotecnt(voteCnt);
            //如果点赞数为0,将文本框隐藏
            if (voteCnt == 0) {
                textViewGood.setVisibility(View.GONE);
            } else {
                textViewGood.setVisibility(View.VISIBLE);
                textViewGood.setText(voteCnt + "");
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the adapter with no
     * rows.
     */
    public void refresh(List<CommentListDataEntity.CommentList> newDatas) {
        data.clear();
        data.addAll(newDatas);
        Log.d("snow", "Rsiza" + data.size());
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries; the full redraw rebinds existing rows as well, which rebuilds and
     * reloads the reply adapters of any expanded ones.
     */
    public void addData(List<CommentListDataEntity.CommentList> newDatas) {
        int size = newDatas.size();
        data.addAll(newDatas);
        Log.d("snow", "Lsiza" + data.size());
        notifyDataSetChanged();
    }

    /**
     * Updates a row after a reply was sent. If its reply list is hidden, the row is expanded with
     * a new reply adapter; otherwise the adapter passed in is reloaded. In every case the entry's
     * reply count grows by one and the count label follows, so 4 becomes 有5条回复 >.
     */
    public void addReplyComment(SendCommentDataEntity entiy
            , int rootId, boolean isFirstLevel, int replayPosition, ViewHolder holder, SecondMovieCommentAdapter adapter) {
        Log.d("snow", "addReplyComment" + entiy + "      " + rootId + "    " + isFirstLevel);

        //二级评论项未展开
        Log.d("holder", holder + "");
        // A hidden list means this row currently has no reply adapter in use, so one is built here
        // the same way initReplyCommentData does, with rootId as the root comment.
        if (holder.recyclerview.getVisibility() == View.GONE) {
            Log.d("snow", "二级评论列表未展开时,展开(刷新二级评论列表) 回复的为一级评论");
            data.get(replayPosition).setOpenReply(true);
            holder.recyclerview.setVisibility(View.VISIBLE);
            if (holder.textViewSecondCommentCount.getVisibility() == View.VISIBLE) {
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
            }
            //初始化二级评论列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerview.setLayoutManager(layoutManager);
            //关闭下拉刷新
            holder.recyclerview.setPullRefreshEnabled(false);
            //是否开启上划加载功能
            holder.recyclerview.setLoadingMoreEnabled(false);
            holder.recyclerview.setRefreshProgressStyle(22);
            holder.recyclerview.setLoadingMoreProgressStyle(7);
            replyMovieCommentAdapter = new SecondMovieCommentAdapter(mContext, movieCommentPresenter, replayPosition, holder, editTextComment);
            replyMovieCommentAdapter.setRefId(data.get(replayPosition).getId());
            holder.secondMovieCommentAdapter = replyMovieCommentAdapter;
            movieCommentPresenter.setLevel(2);
            movieCommentPresenter.setRootid(rootId);
            movieCommentPresenter.refreshReply(this, replyMovieCommentAdapter);
            holder.recyclerview.setAdapter(replyMovieCommentAdapter);
            holder.textViewShouqi.setVisibility(View.VISIBLE);
            holder.shouqiUnderline.setVisibility(View.VISIBLE);
            //回复一级评论并且二级评论展开项
        } else if (isFirstLevel) {
            Log.d("snow_comment_", "二级评论列表展开回复的是一级评论     " + adapter);
            movieCommentPresenter.setLevel(2);
            movieCommentPresenter.setRootid(rootId);
            movieCommentPresenter.refreshReply(this, adapter);

            //回复二级评论
        } else {
            Log.d("snow_comment_", "二级评论列表展开回复的是二级评论");
            // Storing the adapter passed in points the adapter-wide reply reference at the row
            // being replied to.
            replyMovieCommentAdapter = adapter;
            movieCommentPresenter.setLevel(2);
            movieCommentPresenter.setRootid(rootId);
            movieCommentPresenter.refreshReply(this, replyMovieCommentAdapter);
        }
        // The count is raised locally rather than fetched again, so the label matches the reply
        // just added.
        int replaycnt = data.get(replayPosition).getReplycnt() + 1;
        Log.d("snow", "----------------------" + data.get(replayPosition).getReplycnt() + "");
        data.get(replayPosition).setReplycnt(replaycnt);
        holder.textViewSecondCommentCount.setText("有" + replaycnt + "条回复 >");

    }
}
