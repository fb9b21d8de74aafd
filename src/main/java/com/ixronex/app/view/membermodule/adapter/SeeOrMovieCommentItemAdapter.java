/*
 * Feeds a RecyclerView with movie comment rows, one for each entry in a list the adapter owns.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds its fields. onBindViewHolder
 * then fills those fields from the entry at that position, showing either the comment with its
 * vote and comment counts or a prompt to write one. refresh replaces the list, addData appends to
 * it and clearData empties it, and each notifies the adapter so rows are bound again. A row tap
 * opens the comment screen and the prompt opens the writing screen, both through the context given
 * at construction.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.BaseMovieCommentEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.WriteMovieCommentActivity;
import com.ixronex.app.view.moviemodule.MovieCommentActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SeeOrMovieCommentItemAdapter extends RecyclerView.Adapter<SeeOrMovieCommentItemAdapter.ViewHolder> {
    /**
     * Backing list: getItemCount and every bind read from it, and only refresh, clearData and
     * addData change it.
     */
    private List<BaseMovieCommentEntity> moviecomment_list = new ArrayList<>();
    /**
     * Used to launch screens from click listeners; inflation uses the parent's context instead.
     */
    private Context mContext;

    public SeeOrMovieCommentItemAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_seeormoviecomment, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A missing or empty logo and the placeholder both clear the image with an empty URI, so a
        // recycled row does not keep the previous poster.
        if (!TextUtils.isEmpty(moviecomment_list.get(position).getLogo())) {
            // the server's placeholder poster is shown as no image
            if (moviecomment_list.get(position).getLogo().equals("https://mobileimg.gewara.com/w96h128/img/default_movie.png")) {
                holder.simpleDraweeView.setImageURI("");
            } else {
                // Other logos are loaded with a size suffix appended to the URL.
                ImageUtils.load(holder.simpleDraweeView, moviecomment_list.get(position).getLogo() + "_200x200.jpg");
            }
        } else {
            holder.simpleDraweeView.setImageURI("");
        }
        // Titles longer than 10 characters are cut to the first 10 plus an ellipsis: a
        // 12-character name shows its first 10 characters followed by "...".
        if (moviecomment_list.get(position).getMoviename().length() > 10) {
            holder.textViewTitle.setText(moviecomment_list.get(position).getMoviename().substring(0, 10) + "...");
        } else {
            holder.textViewTitle.setText(moviecomment_list.get(position).getMoviename());
        }
        if (!TextUtils.isEmpty(moviecomment_list.get(position).getDirector())) {
            holder.textViewDirector.setText(moviecomment_list.get(position).getDirector());
        } else {
            holder.textViewDirector.setText("");
        }
        if (!TextUtils.isEmpty(moviecomment_list.get(position).getActors())) {
            // Actor lists longer than 18 characters keep only the first 17 plus an ellipsis, so a
            // 20-character list displays as 20 characters in all, while an 18-character list shows
            // unchanged.
            if (moviecomment_list.get(position).getActors().length() > 18) {
                holder.textViewActor.setText(moviecomment_list.get(position).getActors().substring(0, 17) + "...");
            } else {
                holder.textViewActor.setText(moviecomment_list.get(position).getActors());
            }
        } else {
            holder.textViewActor.setText("");
        }
        // The date string is shown as given, with no formatting.
        holder.textViewDate.setText(moviecomment_list.get(position).getAddtime());
        if (!TextUtils.isEmpty(moviecomment_list.get(position).getComment())) {
            String comment = moviecomment_list.get(position).getComment();
            holder.textViewContent.setText(comment);
            holder.textViewContent.setVisibility(View.VISIBLE);
            // With a comment, the comment text and the vote/comment bar show and the empty-state
            // prompt hides. The else branch does the reverse, because a recycled row needs every
            // one of these settings reset.
            holder.relativeLayoutVoteAndComment.setVisibility(View.VISIBLE);
            holder.textViewContentNone.setVisibility(View.GONE);
            holder.buttonContentNone.setVisibility(View.GONE);
            // Long text collapses to 5 lines with an ellipsis and shows the "all" view. Tapping it
            // removes the ellipsis and the single-line limit, then hides itself. The lines are
            // counted once the text is laid out, uncapped, as a recycled row may hold a cap.
            holder.textViewContent.setMaxLines(Integer.MAX_VALUE);
            holder.textViewContent.post(() -> {
                // Exactly 5 lines counts as short, so the text stays uncapped and the "all" view
                // stays hidden.
                if (holder.textViewContent.getLineCount() > 5) {
                    holder.textViewContent.setMaxLines(5);
                    holder.textViewContent.setEllipsize(TextUtils.TruncateAt.END);
                    holder.textViewAll.setVisibility(View.VISIBLE);
                    // A new listener is set on each long bind, replacing the one left from the
                    // row's last use.
                    holder.textViewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.textViewAll.setVisibility(View.GONE);
                            holder.textViewContent.setEllipsize(null);
                            holder.textViewContent.setSingleLine(false);
                        }
                    });
                } else {
                    // Short text hides the "all" view, which a recycled row may still be showing.
                    holder.textViewAll.setVisibility(View.GONE);
                }
            });
        } else {
            holder.textViewContent.setVisibility(View.GONE);
            holder.relativeLayoutVoteAndComment.setVisibility(View.GONE);
            holder.textViewContentNone.setVisibility(View.VISIBLE);
            holder.buttonContentNone.setVisibility(View.VISIBLE);
            holder.textViewAll.setVisibility(View.GONE);
            // The listener reads the list at the position captured for this bind at tap time, and
            // passes the movie id as a string.
            holder.buttonContentNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WriteMovieCommentActivity.luach(mContext, moviecomment_list.get(position).getMovieid() + "");
                }
            });
        }
        // score is on a ten-point scale, the rating bar on a five-point one
        float rating = (float) ((Float.parseFloat(moviecomment_list.get(position).getScore())) / 2);
        // A score of "8.6" gives a rating of 4.3. The score string must parse as a float, or the
        // bind throws.
        holder.ratingBar.setRating(rating);
        // The counts are turned into text by concatenation, so setText receives a string rather
        // than an int, which it would treat as a resource id.
        holder.textViewCommentcnt.setText(moviecomment_list.get(position).getCommentcnt() + "");
        holder.textViewVotecnt.setText(moviecomment_list.get(position).getVotecnt() + "");
        if (moviecomment_list.get(position).isVoted()) {
            holder.imageViewVote.setImageResource(R.mipmap.ic_like);
        } else {
            holder.imageViewVote.setImageResource(R.mipmap.ic_dislike);
        }
        // A row tap passes the entry itself, a fixed "moviecomment" tag and the entry's id to the
        // comment screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MovieCommentActivity.luach(mContext, moviecomment_list.get(position), "moviecomment", moviecomment_list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviecomment_list.size();
    }

    /**
     * Replaces the whole list and redraws every row. A null or empty list is ignored and the
     * current rows stay, so clearData is the way to empty the list. The raw List is added
     * unchecked, so its elements must be BaseMovieCommentEntity, or binding fails with a cast
     * error.
     */
    public void refresh(List newDatas) {
        if (newDatas != null && newDatas.size() > 0) {
            moviecomment_list.clear();
            moviecomment_list.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike refresh, this always empties the list and notifies, whatever comes next.
     */
    public void clearData(){

        moviecomment_list.clear();

        notifyDataSetChanged();

    }

    /**
     * Appends new entries after the existing rows. With 10 rows and 5 new entries, rows 10 to 14
     * are reported as inserted, so only those rows are bound. Null or empty input does nothing.
     */
    public void addData(List newDatas) {

        if (newDatas != null && newDatas.size() > 0) {
            int posStart = moviecomment_list.size();
            int count = newDatas.size();
            moviecomment_list.addAll(newDatas);
            notifyItemRangeInserted(posStart, count);
        }

    }

    /**
     * Holds the row's views. The fields are package-private so the generated binding can set them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_seeormoviecomment)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_seeormoviecomment_title)
        TextView textViewTitle;
        @BindView(R.id.textView_seeormoviecomment_director)
        TextView textViewDirector;
        @BindView(R.id.textView_seeormoviecomment_actor)
        TextView textViewActor;
        @BindView(R.id.ratingbar_seeormoviecomment)
        RatingBar ratingBar;
        @BindView(R.id.textView_seeormoviecomment_date)
        TextView textViewDate;
        @BindView(R.id.textView_seeormoviecomment_content)
        TextView textViewContent;
        @BindView(R.id.textView_all)
        TextView textViewAll;
        @BindView(R.id.textView_commentcnt)
        TextView textViewCommentcnt;
        @BindView(R.id.textView_votecnt)
        TextView textViewVotecnt;
        @BindView(R.id.textView_contentnone)
        TextView textViewContentNone;
        @BindView(R.id.button_contentnone)
        TextView buttonContentNone;
        @BindView(R.id.relativeLayout_voteandcomment)
        RelativeLayout relativeLayoutVoteAndComment;
        @BindView(R.id.imageView_vote)
        ImageView imageViewVote;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through the generated
            // ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
