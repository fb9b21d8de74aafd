/*
 * Shows the second-level replies under one first-level comment in a RecyclerView, one inflated
 * reply row per list entry. Binding fills each row with the avatar, a nickname that may be cut
 * short, the "@target: text" content and the like count. It also attaches click handlers for
 * replying, opening the author's page and liking. A like click stores the row's views and item in
 * fields, and the like request snapshots them. When the request succeeds, the snapshot is restored
 * and likeCommentSuccess flips the vote on the item and on the row's views. refresh, addData and
 * addReplyData change the backing list and notify the view.
 */
package com.ixronex.app.view.commentmodule.adapter;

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
import com.ixronex.app.view.commentmodule.mvp.CommentPresenter;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.widget.ReplyCommentDialog;

import java.util.ArrayList;
import java.util.List;

public class SecondCommentAdapter extends RecyclerView.Adapter<SecondCommentAdapter.ViewHolder> {

    private List<CommentListDataEntity.CommentList> data;
    private Context mContext;
    private CommentPresenter commentPresenter;
    private int refId;
    /**
     * Kept only to pass on to ReplyCommentDialog, together with refId, firstLevPosition and this
     * adapter, so a reply can be attached to its first-level comment.
     */
    private CommentAdapter.ViewHolder viewHolder;
    private EditText editTextComment;
    private SecondCommentAdapter secondCommentAdapter;
    private int firstLevPosition;
    private ImageView imageViewLike;
    /**
     * likeState, voteCnt, textViewGood, imageViewLike and likeItem carry the clicked row's state
     * from the click handler into initLikePresenter and likeCommentSuccess.
     */
    private boolean likeState;
    private int voteCnt;
    private int clickPosition;
    private TextView textViewGood;
    private CommentListDataEntity.CommentList likeItem;

    public SecondCommentAdapter(Context context, CommentPresenter commentPresenter,
                                int firstLevPosition, CommentAdapter.ViewHolder viewHolder, EditText editTextComment) {
        data = new ArrayList<>();
        mContext = context;
        this.commentPresenter = commentPresenter;
        this.firstLevPosition = firstLevPosition;
        this.viewHolder = viewHolder;
        this.editTextComment = editTextComment;
        secondCommentAdapter = this;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_comment_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommentListDataEntity.CommentList commentList = data.get(position);
        // An avatar path that already starts with "http" is used as it is. Any other path is
        // appended to AppConstant.IMAGE_RES.
        if (commentList.getHeadpic().startsWith("http")) {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(commentList.getHeadpic()));
        } else {
            holder.imageViewUserAvatar.setImageURI(Uri.parse(AppConstant.IMAGE_RES + commentList.getHeadpic()));
        }


        holder.textViewCommentTime.setText(commentList.getAddtime());

        // Nicknames longer than 12 characters show their first 10 characters plus "...". For
        // example, a 13-character name shows 10 characters and the dots, while 11- or 12-character
        // names show in full.
        if (commentList.getNickname().length() > 12) {
            holder.textViewUserName.setText(commentList.getNickname().substring(0, 10) + "...");
        } else {
            holder.textViewUserName.setText(commentList.getNickname());
        }

        holder.textViewCommentContent.setText("@" + commentList.getRefnickname() + ": " + commentList.getContent());
        holder.linearLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when the row is tapped. A logged-in user gets a reply dialog
                // addressed to this reply's author, with the presenter's ref id set to this
                // reply's id.
                editTextComment.clearFocus();
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    commentPresenter.setRefid(commentList.getId());
                    Log.d("snow_comment_", "" + firstLevPosition);
                    new ReplyCommentDialog(mContext, "@" + commentList.getNickname(), commentPresenter, refId, firstLevPosition, viewHolder, secondCommentAdapter).show();
                }

            }
        });
        // Unlike the row click, the avatar and like listeners are chosen from the login state at
        // bind time. A login change therefore takes effect only after the row is bound again.
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewUserAvatar.setOnClickListener((view) -> {
                MemberManger.getInstance().active();
            });
        } else {
            holder.imageViewUserAvatar.setOnClickListener((view) -> {
                UserPagerActivity.luach(mContext, commentList.getMemberid() + "");
            });
        }
        // Both icon branches and both count-visibility branches are set on every bind, because
        // recycled holders keep whatever the previous item left.
        if (commentList.isVoted()) {
            holder.imageViewLike.setImageResource(R.mipmap.ic_like);
        } else {
            holder.imageViewLike.setImageResource(R.mipmap.ic_dislike);
        }
        if (!MemberManger.getInstance().hasLogin()) {
            holder.imageViewLike.setOnClickListener((view) -> {
                MemberManger.getInstance().active();
            });
        } else {
            holder.imageViewLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's views and the item's current vote state and count are copied into
                    // fields, because initLikePresenter and likeCommentSuccess read them from
                    // there.
                    imageViewLike = holder.imageViewLike;
                    textViewGood = holder.textViewGood;
                    clickPosition = position;
                    likeItem = commentList;
                    likeState = commentList.isVoted();
                    voteCnt = commentList.getVotecnt();
                    int commentid = commentList.getId();
                    initLikePresenter(commentid);
                }
            });
        }
        // A count of zero hides the label instead of showing "0".
        if ( commentList.getVotecnt() == 0) {
            holder.textViewGood.setVisibility(View.GONE);
        } else {
            holder.textViewGood.setVisibility(View.VISIBLE);
            holder.textViewGood.setText("" + commentList.getVotecnt());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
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
            // Fills the annotated fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private void initLikePresenter(int commentid) {
        // Takes local copies of the fields so the response updates the row that was clicked, even
        // if another like click overwrites the fields before the response arrives.
        final ImageView like = imageViewLike;
        final TextView good = textViewGood;
        final boolean state = likeState;
        final int cnt = voteCnt;
        final CommentListDataEntity.CommentList item = likeItem;
        LikeCommentUsecase likeCommentUsecase = new LikeCommentUsecase();
        UserDao userCodeDao = UserDaoImpl.getInstance();
        // The request carries the stored user's auth code and the comment id.
        likeCommentUsecase.setAuth_code(userCodeDao.getUser().auth_code);
        likeCommentUsecase.setCommentid(commentid);
        likeCommentUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override

            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // A failed request shows the server's error description as a long toast and leaves
                // the row unchanged.
                String desp = errorResponseEntity.getError().getDesp();
                Toast.makeText(mContext, desp, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Boolean o) {
                // Restores the fields from this request's snapshot before likeCommentSuccess reads
                // them.
                imageViewLike = like;
                textViewGood = good;
                likeState = state;
                voteCnt = cnt;
                likeItem = item;
                likeCommentSuccess();
            }
        });
    }

    private void likeCommentSuccess() {
        // Flips the vote and writes it to the item, so a later rebind shows the same state.
        likeState = !likeState;
        likeItem.setVoted(likeState);
        if (likeState) {
            imageViewLike.setImageResource(R.mipmap.ic_like);
            // Liking raises the count. For example, unvoted with 3 becomes voted with 4, and "4"
            // is shown.
            voteCnt++;

            likeItem.setVotecnt(voteCnt);
            textViewGood.setVisibility(View.VISIBLE);
            textViewGood.setText("" + voteCnt);
        } else {
            imageViewLike.setImageResource(R.mipmap.ic_dislike);

            // Unliking lowers the count. For example, voted with 1 becomes unvoted with 0, and the
            // label is hidden.
            voteCnt--;
            likeItem.setVotecnt(voteCnt);
            if (voteCnt == 0) {
                textViewGood.setVisibility(View.GONE);
            } else {
                textViewGood.setVisibility(View.VISIBLE);
                textViewGood.setText("" + voteCnt);
            }
        }
    }

    public void refresh(List<CommentListDataEntity.CommentList> newDatas) {
        // Replaces the whole list and rebinds every row.
        data.clear();
        data.addAll(newDatas);
        Log.d("snow", "Rsiza" + data.size());
        notifyDataSetChanged();
    }

    public void addData(List<CommentListDataEntity.CommentList> newDatas) {
        newDatas.size();
        // Appends the new entries after the existing ones. A null list throws from addAll.
        data.addAll(newDatas);
        Log.d("snow", "Lsiza" + data.size());
        notifyDataSetChanged();
    }

    public void addReplyData(CommentListDataEntity.CommentList newDatas) {
        // The new reply goes first, and notifyItemInserted(0) moves every existing row down by
        // one.
        data.add(0, newDatas);
        Log.d("snow", "添加");
        notifyItemInserted(0);
    }
}
