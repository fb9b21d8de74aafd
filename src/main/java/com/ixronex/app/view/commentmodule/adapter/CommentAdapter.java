/*
 * Shows top-level comments as RecyclerView rows, each with avatar, name, time, content, like count
 * and a nested reply list driven by a SecondCommentAdapter. Lists arrive through refresh or
 * addData. onBindViewHolder fills each row and wires handlers that expand long text, open or
 * collapse replies, toggle a like and open a ReplyCommentDialog. Every reply load goes through the
 * one shared CommentPresenter, so its level and root id are set again right before each
 * refreshReply or loadMoreReply call. Whether a row's replies are open is kept on its CommentList
 * item, so a recycled or rebound row restores the same state.
 */
package com.ixronex.app.view.commentmodule.adapter;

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
import com.ixronex.app.view.commentmodule.event.ShouQiEvent;
import com.ixronex.app.view.commentmodule.mvp.CommentPresenter;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.widget.ReplyCommentDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing list for all rows. refresh replaces its contents and addData appends to it, and both
     * rebind every row.
     */
    private List<CommentListDataEntity.CommentList> data = new ArrayList<>();
    /**
     * The reply adapter created most recently by any row. It is overwritten each time a row opens
     * its replies, so it does not belong to a single row.
     */
    private SecondCommentAdapter replyCommentAdapter;
    boolean hasMore;
    /**
     * Points at the "more replies" label of the row that last opened its replies. It stays null
     * until some row does, and setHasMore acts only on this label.
     */
    public TextView textViewMore;
    private CommentPresenter commentPresenter;
    private EditText editTextComment;
    /**
     * Scratch holder for the truncated text, shared by all rows and rewritten on every truncation.
     */
    private String subComment;
    private CommentAdapter commentAdapter;

    /**
     * editTextComment is the screen's comment input. It is handed to every SecondCommentAdapter,
     * and its focus is cleared when a row's comment area is tapped.
     */
    public CommentAdapter(Context mContext, CommentPresenter commentPresenter, EditText editTextComment) {
        commentAdapter = this;
        this.mContext = mContext;
        this.commentPresenter = commentPresenter;
        this.editTextComment = editTextComment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position and commentList are captured by every listener created below, so each handler
        // acts on the item this row held when it was bound.
        final CommentListDataEntity.CommentList commentList = data.get(position);
        Log.d("====", "            "+commentList.getHeadpic());
        // A headpic that already starts with "http" is used as the full URI. Otherwise it is
        // treated as a relative path and appended to AppConstant.IMAGE_RES.
        if (commentList.getHeadpic().startsWith("http")){
            holder.imageViewUserAvatar.setImageURI(Uri.parse(commentList.getHeadpic()));
        }else {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES + commentList.getHeadpic()));
        }
        //评论评论时间
        holder.textViewCommentTime.setText(commentList.getAddtime());
        //评论人昵称
        Log.d("====", "  nickname  "+commentList.getNickname());
        Log.d("====", "  content  "+commentList.getContent());
        holder.textViewUserName.setText(commentList.getNickname());
        //评论内容
        if(commentList.getContent().length()>109){
            subComment=commentList.getContent().substring(0, 109)+"...";
            holder.textViewCommentContent.setText(subComment);
        }else{
            holder.textViewCommentContent.setText(commentList.getContent());
        }
        // Login state is read at bind time. A row bound before login keeps the MemberManger.active
        // handler until it is bound again.
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewUserAvatar.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
        } else {
            holder.imageViewUserAvatar.setOnClickListener(v -> {
                UserPagerActivity.luach(mContext,commentList.getMemberid()+"");
            });
        }
        // Shares the presenter with every row, so the level and root id are reset to this comment
        // before loading more replies into holder.adapter. holder.adapter is the reply adapter
        // attached when this holder last opened its replies.
        holder.textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPresenter.setLevel(2);
                commentPresenter.setRootid(commentList.getId());
                commentPresenter.loadMoreReply(holder.adapter);
            }
        });
        // Collapses replies: hides the list and its controls, and shows the reply count label
        // again. Long content goes back to truncated because opening the replies showed it in
        // full.
        holder.textViewShouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textViewShouqi.setVisibility(View.GONE);
                holder.shouqiUnderline.setVisibility(View.GONE);
                holder.recyclerview.setVisibility(View.GONE);
                holder.textViewSecondCommentCount.setVisibility(View.VISIBLE);
                holder.textViewSecondCommentCount.setText("有" + commentList.getReplycnt() + "条回复 >");
                if(commentList.getContent().length()>109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                    subComment=commentList.getContent().substring(0, 109)+"...";
                    holder.textViewCommentContent.setText(subComment);
                }else{
                    holder.textViewExpend.setVisibility(View.GONE);
                }
                // The label is reset to 展开 in both branches, so the next tap on it shows the full
                // text.
                holder.textViewExpend.setText("展开");
                if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                    holder.textViewMore.setVisibility(View.GONE);
                }
                //标记为未展开
                data.get(position).setOpenReply(false);
                //通知已收起
                EventBus.getDefault().post(new ShouQiEvent(position));
            }
        });
        // Opens replies by building a fresh SecondCommentAdapter for this comment. It is stored in
        // holder.adapter, so later taps on "more" or reply actions reach it, and
        // initReplyCommentData loads and attaches it. While the replies are open, long content is
        // shown in full and the expand label is hidden.
        View.OnClickListener onExpendClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置为展开
                data.get(position).setOpenReply(true);
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
                holder.textViewExpend.setVisibility(View.GONE);
                holder.recyclerview.setVisibility(View.VISIBLE);
                // Repoints the shared label reference at this row so that a later setHasMore shows
                // or hides this row's "more" link.
                textViewMore = holder.textViewMore;
                replyCommentAdapter=new SecondCommentAdapter(mContext, commentPresenter, position, holder,editTextComment);
                replyCommentAdapter.setRefId(commentList.getId());
                holder.adapter = replyCommentAdapter;
                initReplyCommentData(commentList,holder.recyclerview , replyCommentAdapter);
                holder.textViewShouqi.setVisibility(View.VISIBLE);
                holder.shouqiUnderline.setVisibility(View.VISIBLE);
                //更多回复的评论内容
                if(commentList.getContent().length()>109) {
                    holder.textViewCommentContent.setText(commentList.getContent());
                }
            }
        };
        // Only the reply count label opens replies. textViewExpend gets its own text-toggle
        // handler below.
        holder.textViewSecondCommentCount.setOnClickListener(onExpendClick);
        holder.textViewExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text decides the direction. 展开 shows the full content and switches the
                // label to 收起; any other text re-truncates to 109 characters and switches it back.
                if ("展开".equals(holder.textViewExpend.getText())) {
                    holder.textViewCommentContent.setText(commentList.getContent());
                    holder.textViewExpend.setText("收起");
                } else {
                    subComment=commentList.getContent().substring(0, 109)+"...";
                    holder.textViewCommentContent.setText(subComment);
                    holder.textViewExpend.setText("展开");
                }
            }
        });
        //判断是否开启二级评论列表
        if(data.get(position).isOpenReply()){
            holder.textViewSecondCommentCount.setVisibility(View.GONE);
            holder.textViewExpend.setVisibility(View.GONE);
            holder.recyclerview.setVisibility(View.VISIBLE);
            textViewMore = holder.textViewMore;
            replyCommentAdapter=new SecondCommentAdapter( mContext, commentPresenter, position, holder,editTextComment);
            replyCommentAdapter.setRefId(commentList.getId());
            holder.adapter = replyCommentAdapter;
            initReplyCommentData(commentList, holder.recyclerview, replyCommentAdapter);
            holder.textViewShouqi.setVisibility(View.VISIBLE);
            holder.shouqiUnderline.setVisibility(View.VISIBLE);
            //更多回复的评论内容
            if(commentList.getContent().length()>109) {
                holder.textViewCommentContent.setText(commentList.getContent());
            }
        }else{
            // Closed state. The count label appears only when there are replies; for example, a
            // replycnt of 3 shows "有3条回复 >". The expand label appears only for content over 109
            // characters.
            holder.textViewShouqi.setVisibility(View.GONE);
            holder.shouqiUnderline.setVisibility(View.GONE);
            holder.recyclerview.setVisibility(View.GONE);

            if (data.get(position).getReplycnt() > 0) {
                holder.textViewSecondCommentCount.setVisibility(View.VISIBLE);
                holder.textViewSecondCommentCount.setText("有" + commentList.getReplycnt() + "条回复 >");
                if(commentList.getContent().length()>109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                }else{
                    holder.textViewExpend.setVisibility(View.GONE);
                }
            } else {
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
                if(commentList.getContent().length()>109) {
                    holder.textViewExpend.setVisibility(View.VISIBLE);
                }else{
                    holder.textViewExpend.setVisibility(View.GONE);
                }
            }
            // A recycled holder may still show the "more" label from an earlier open row, so it is
            // hidden here.
            if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                holder.textViewMore.setVisibility(View.GONE);
            }
        }
        /***
         *点赞功能初始化
         */
        if (commentList.isVoted()) {
            holder.imageViewLike.setImageResource(R.mipmap.ic_like);
        } else {
            holder.imageViewLike.setImageResource(R.mipmap.ic_dislike);
        }
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewLike.setOnClickListener(v -> {
                MemberManger.getInstance().active();
            });
        } else {
            holder.imageViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("snow","点赞");
                    // Views and counts of the tapped row are copied into adapter fields for
                    // likeCommentSuccess. initLikePresenter keeps a copy for its own response.
                    imageViewLike=holder.imageViewLike;
                    textViewGood=holder.textViewGood;
                    clickPosition=position;
                    likeState=commentList.isVoted();
                    voteCnt=commentList.getVotecnt();
                    int commentid = commentList.getId();
                    initLikePresenter(commentid);
                }
            });
        }
        // A zero count hides the number entirely rather than showing "0".
        if(commentList.getVotecnt()==0){
            holder.textViewGood.setVisibility(View.GONE);
        }else{
            holder.textViewGood.setVisibility(View.VISIBLE);
            holder.textViewGood.setText(commentList.getVotecnt()+"");
        }
        /***
         * 添加二级评论
         */
        holder.linearLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextComment.clearFocus();
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    commentPresenter.setRefid(commentList.getId());
                    Log.d("holder",""+holder);
                    new ReplyCommentDialog(mContext, "@" + commentList.getNickname(), commentPresenter, commentList.getId(), true, position ,holder, holder.adapter).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Acts only on the "more" label of the row that most recently opened its replies, through the
     * shared textViewMore reference.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (hasMore){
            textViewMore.setVisibility(View.VISIBLE);
        }else{
            textViewMore.setVisibility(View.GONE);
        }
    }
    /***
     * 初始化二级评论列表
     */
    private void initReplyCommentData(CommentListDataEntity.CommentList commentList, XRecyclerView recyclerview, SecondCommentAdapter replyCommentAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        loadData(commentList,replyCommentAdapter);
        recyclerview.setAdapter(replyCommentAdapter);

    }

    /**
     * Points the shared presenter at level 2 with this comment as root, then asks it to refresh
     * the given reply adapter. This adapter is passed along too.
     */
    private void loadData(CommentListDataEntity.CommentList commentList, SecondCommentAdapter replyCommentAdapter) {
        commentPresenter.setLevel(2);
        commentPresenter.setRootid(commentList.getId());
        commentPresenter.refreshReply(this, replyCommentAdapter);
    }


    /***
     * viewholder点赞
     */

    private ImageView imageViewLike;
    private TextView textViewGood;
    private int clickPosition;
    private boolean likeState;
    private int voteCnt;
    private int replyCnt;

    /**
     * Sends the like toggle for commentid, using the stored user's auth_code. An error response
     * shows its description as a toast. Any onNext writes the tapped row's snapshot back into the
     * shared fields before likeCommentSuccess, because another tap may have overwritten them while
     * the request ran.
     */
    private void initLikePresenter(int commentid) {
        final ImageView like = imageViewLike;
        final TextView good = textViewGood;
        final int position = clickPosition;
        final boolean state = likeState;
        final int cnt = voteCnt;
        LikeCommentUsecase likeCommentUsecase = new LikeCommentUsecase();
        UserDao userCodeDao = UserDaoImpl.getInstance();
        likeCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        likeCommentUsecase.setCommentid(commentid);
        likeCommentUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                Log.d("snow","点赞失败");
                String desp = errorResponseEntity.getError().getDesp();
                Toast.makeText(mContext, desp, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Boolean o) {
                Log.d("snow","点赞成功");
                imageViewLike = like;
                textViewGood = good;
                clickPosition = position;
                likeState = state;
                voteCnt = cnt;
                likeCommentSuccess();
            }
        });

    }

    /**
     * Flips the like state from its value before the tap and applies it to both the item and the
     * row's views. For example, unvoted with 4 becomes voted with 5 and shows "5"; voted with 1
     * becomes unvoted with 0 and hides the count.
     */
    private void likeCommentSuccess() {
        likeState = !likeState;
        data.get(clickPosition).setVoted(likeState);
        if (likeState) {
            imageViewLike.setImageResource(R.mipmap.ic_like);
            voteCnt++;
            data.get(clickPosition).setVotecnt(voteCnt);
            textViewGood.setVisibility(View.VISIBLE);
            textViewGood.setText(voteCnt + "");
        } else {
            imageViewLike.setImageResource(R.mipmap.ic_dislike);
            voteCnt--;
            data.get(clickPosition).setVotecnt(voteCnt);
            if (voteCnt == 0) {
                textViewGood.setVisibility(View.GONE);
            } else {
                textViewGood.setVisibility(View.VISIBLE);
                textViewGood.setText(voteCnt + "");
            }
        }
    }

    /***
     * 刷新数据
     *
     * */

    public void refresh(List<CommentListDataEntity.CommentList> newDatas) {
        // Rebinds every row, so open/closed reply state is taken from the new items.
        data.clear();
        data.addAll(newDatas);
        Log.d("snow", "Rsiza"+data.size());
        notifyDataSetChanged();
    }

    /***
     * 加载数据
     * */

    public void addData(List<CommentListDataEntity.CommentList> newDatas) {
        newDatas.size();
        // Appends after the existing rows, then redraws the whole list rather than only the new
        // range.
        data.addAll(newDatas);
        Log.d("snow", "Lsiza"+data.size());
        notifyDataSetChanged();
    }



    /***
     * 添加二级回复评论时，判断是在哪个二级评论列表添加评论
     */
    public void addReplyComment(SendCommentDataEntity entiy, int rootId, boolean isFirstLevel, int replayPosition, final CommentAdapter.ViewHolder  holder, SecondCommentAdapter adapter) {
        Log.d("snow","addReplyComment"+entiy+"      "+rootId+"    "+isFirstLevel);
        Log.d("holder",""+holder);
        if(holder.recyclerview.getVisibility()==View.GONE){
            Log.d("snow","二级评论列表未展开时,展开(刷新二级评论列表) 回复的为一级评论");
            holder.recyclerview.setVisibility(View.VISIBLE);
            if(holder.textViewSecondCommentCount.getVisibility()==View.VISIBLE){
                holder.textViewSecondCommentCount.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerview.setLayoutManager(layoutManager);
            holder.recyclerview.setPullRefreshEnabled(false);
            holder.recyclerview.setLoadingMoreEnabled(false);
            holder.recyclerview.setRefreshProgressStyle(22);
            holder.recyclerview.setLoadingMoreProgressStyle(7);
            //新建二级评论适配器并存入viewholder
            replyCommentAdapter = new SecondCommentAdapter(mContext, commentPresenter, replayPosition, holder,editTextComment);
            // The adapter's ref id comes from the item at replayPosition, while the presenter's
            // root id comes from the rootId argument.
            replyCommentAdapter.setRefId(data.get(replayPosition).getId());
            holder.adapter = replyCommentAdapter;
            commentPresenter.setLevel(2);
            commentPresenter.setRootid(rootId);
            Log.d("getSecondCommentAdapter","刷新  二级评论列表未展开 "+replyCommentAdapter);
            commentPresenter.refreshReply(this, replyCommentAdapter);
            holder.recyclerview.setAdapter(replyCommentAdapter);
            holder.textViewShouqi.setVisibility(View.VISIBLE);
            holder.shouqiUnderline.setVisibility(View.VISIBLE);
        }else {
            if (isFirstLevel) {
                Log.d("snow_comment_", "二级评论列表展开回复的是一级评论     " + adapter);
                commentPresenter.setLevel(2);
                commentPresenter.setRootid(rootId);
                Log.d("getSecondCommentAdapter","刷新  二级评论列表展开 "+adapter);
                commentPresenter.refreshReply(this, adapter);
            } else {
                Log.d("snow_comment_", "二级评论列表展开回复的是二级评论");
                replyCommentAdapter = adapter;
                commentPresenter.setLevel(2);
                commentPresenter.setRootid(rootId);
                commentPresenter.refreshReply(this, replyCommentAdapter);
            }
        }
        //在目前评论数上加1
        int replaycnt = data.get(replayPosition).getReplycnt() + 1;
        Log.d("snow", "----------------------" + data.get(replayPosition).getReplycnt());
        data.get(replayPosition).setReplycnt(replaycnt);
        holder.textViewSecondCommentCount.setText("有" + replaycnt + "条回复 >");
    }

    /**
     * Its views are bound by ButterKnife in the constructor. adapter holds this row's reply
     * adapter and stays null until the row opens its replies or receives a reply.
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
        @BindView(R.id.textView_show_all_comment)
        TextView textViewExpend;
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
        @BindView(R.id.view_shouqi_underline)
        View shouqiUnderline;
        @BindView(R.id.linearLayout_comment)
        View linearLayoutComment;

        SecondCommentAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }
}
