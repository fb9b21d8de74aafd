/*
 * Shows movie comments in a RecyclerView and lets the user like or unlike one. onBindViewHolder
 * fills each row from a BaseMovieCommentEntity: rows with a non-empty source type show only a type
 * label, while the rest show time, counts and a star rating and get vote and detail taps. A vote
 * tap copies that row's views and state into shared fields, and voteMovieComment sends the request
 * through one reused VoteMovieCommentUsecase. On success voteSuccess flips the vote, moves the
 * count by one and updates both the entity and the row's views. refresh replaces the data and
 * addData appends to it.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.VoteMovieCommentUsecase;
import com.ixronex.app.model.entity.BaseMovieCommentEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.moviemodule.MovieCommentActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailItemAdapter extends RecyclerView.Adapter<MovieDetailItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: refresh and addData copy elements into it, so later changes to the
     * caller's lists do not reach it.
     */
    private List<BaseMovieCommentEntity> mDatas = new ArrayList<>();
    /**
     * Supplies the user whose auth_code goes with each vote request.
     */
    private UserDao userCodeDao;

    public MovieDetailItemAdapter(Context mContext) {
        this.mContext = mContext;
        userCodeDao = UserDaoImpl.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_moviedetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        final BaseMovieCommentEntity data = mDatas.get(position);
        // A missing or empty avatar clears the image; a value starting with http is loaded as it
        // is, and anything else is treated as a path and prefixed with AppConstant.IMAGE_RES.
        if (!TextUtils.isEmpty(data.getHeadpic())) {
            if (data.getHeadpic().startsWith("http")) {
                holder.simpleDraweeViewHeadpic.setImageURI(Uri.parse(data.getHeadpic()));
            } else {
                Uri userAvatarUri = Uri.parse(AppConstant.IMAGE_RES + data.getHeadpic());
                holder.simpleDraweeViewHeadpic.setImageURI(userAvatarUri);
            }
            // This one fixed address overrides the load just above and clears the image.
            if (data.getHeadpic().equals("https://static5.gewara.com/img/default_head.png")) {
                holder.simpleDraweeViewHeadpic.setImageURI("");
            }
        } else {
            holder.simpleDraweeViewHeadpic.setImageURI("");
        }

        holder.textViewNickname.setText(data.getNickname());
        holder.textViewComment.setText(data.getComment());
        // Rows with a source type hide the net block and rating and show the type label; no vote
        // or info listener is attached to them.
        if (!TextUtils.isEmpty(data.getSourcetype())) {
            holder.relativeLayoutNet.setVisibility(View.GONE);
            holder.textViewType.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
        } else {
            holder.relativeLayoutNet.setVisibility(View.VISIBLE);
            holder.textViewType.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.textViewAddtime.setText(data.getAddtime());
            holder.textViewCommentcnt.setText(data.getCommentcnt() + "");
            holder.textViewVotecnt.setText(data.getVotecnt() + "");
            // Halves the score for the bar, so a score of "7" gives 3.5; Float.parseFloat throws
            // on a null or non-numeric score.
            float rating = Float.parseFloat(data.getScore()) / 2;
            holder.ratingBar.setRating(rating);


            // The icon follows the entity's voted flag, which voteSuccess keeps current after each
            // vote.
            if (data.isVoted()) {
                holder.imageViewVote.setImageResource(R.mipmap.ic_like);
            } else {
                holder.imageViewVote.setImageResource(R.mipmap.ic_dislike);
            }


            // The tap copies this row's views, state and count into adapter fields; each request
            // keeps its own copy and restores it before voteSuccess updates them.
            holder.linearLayoutVote.setOnClickListener(v -> {
                textViewVoteCount = holder.textViewVotecnt;
                imageViewVoteCount = holder.imageViewVote;
                voteState = data.isVoted();
                voteCnt = data.getVotecnt();
                myPosition = position;
                voteMovieComment(data.getId() + "");
            });

            holder.linearLayoutInfo.setOnClickListener(v -> {
                // Opens the comment screen with this entity, the type string "moviecomment" and
                // the comment id.
                MovieCommentActivity.luach(mContext, data, "moviecomment", data.getId());
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Clears first, so the list holds only the new data afterwards.
     */
    public void refresh(List<BaseMovieCommentEntity> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据
     */
    public void addData(List<BaseMovieCommentEntity> datas) {
        // position is the number of new items, not an index: with 10 rows and 5 added, the
        // inserted range starts at 15 - 5 = 10 and has length 5.
        int position = datas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(getItemCount() - position, position);
    }

    /**
     * 点赞评论UseCase
     */
    private VoteMovieCommentUsecase voteMovieCommentUsecase;

    /**
     * 请求点赞评论
     */
    private void voteMovieComment(String id) {
        // Created on the first vote and reused, so its id and auth code are overwritten on every
        // call.
        if (voteMovieCommentUsecase == null) {
            voteMovieCommentUsecase = new VoteMovieCommentUsecase();
        }
        voteMovieCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        voteMovieCommentUsecase.setId(id);
        // Taken before execute, while the shared fields still hold this tap's values.
        final TextView pendingTextView = textViewVoteCount;
        final ImageView pendingImageView = imageViewVoteCount;
        final boolean pendingState = voteState;
        final int pendingCnt = voteCnt;
        final int pendingPosition = myPosition;
        voteMovieCommentUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                ToastUtils.showToast(mContext, errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean o) {
                // The Boolean result is not read; any onNext counts as a successful toggle.
                textViewVoteCount = pendingTextView;
                imageViewVoteCount = pendingImageView;
                voteState = pendingState;
                voteCnt = pendingCnt;
                myPosition = pendingPosition;
                voteSuccess();
            }
        });
    }

    /**
     * Per-vote scratch state, written by the tap, snapshotted per request, restored in onNext and
     * consumed by voteSuccess.
     */
    private boolean voteState;
    private int myPosition;
    private int voteCnt;
    private TextView textViewVoteCount;
    private ImageView imageViewVoteCount;


    /**
     * Toggles relative to the state at tap time: unvoted with 12 becomes voted with 13, ic_like
     * and a success toast, while voted with 13 becomes unvoted with 12 and ic_dislike. Entity and
     * views are set directly without notifying the adapter, so the row changes without being bound
     * again.
     */
    private void voteSuccess() {
        voteState = !voteState;
        mDatas.get(myPosition).setVoted(voteState);
        if (voteState) {
            ToastUtils.showToast(mContext, "点赞成功");
            voteCnt = voteCnt + 1;
            mDatas.get(myPosition).setVotecnt(voteCnt);
            textViewVoteCount.setText(voteCnt + "");
            imageViewVoteCount.setImageResource(R.mipmap.ic_like);
        } else {
            ToastUtils.showToast(mContext, "取消点赞");
            voteCnt = voteCnt - 1;
            mDatas.get(myPosition).setVotecnt(voteCnt);
            textViewVoteCount.setText(voteCnt + "");
            imageViewVoteCount.setImageResource(R.mipmap.ic_dislike);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_headpic)
        SimpleDraweeView simpleDraweeViewHeadpic;
        @BindView(R.id.textView_mc_nickname)
        TextView textViewNickname;
        @BindView(R.id.textView_mc_comment)
        TextView textViewComment;
        @BindView(R.id.textView_mc_addtime)
        TextView textViewAddtime;
        @BindView(R.id.textView_mc_commentcnt)
        TextView textViewCommentcnt;
        @BindView(R.id.textView_mc_votecnt)
        TextView textViewVotecnt;
        @BindView(R.id.ratingbar_mc)
        RatingBar ratingBar;
        @BindView(R.id.linearLayout_mc_comment)
        LinearLayout linearLayoutComment;
        @BindView(R.id.linearLayout_mc_vote)
        LinearLayout linearLayoutVote;
        @BindView(R.id.linearLayout_info)
        LinearLayout linearLayoutInfo;
        @BindView(R.id.imageView_vote)
        ImageView imageViewVote;

        @BindView(R.id.relativeLayout_net)
        RelativeLayout relativeLayoutNet;
        @BindView(R.id.textView_mc_sourcetype)
        TextView textViewType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
