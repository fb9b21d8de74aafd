/*
 * Shows a user's movie comments in a RecyclerView, one row per BaseMovieCommentEntity with the
 * movie's poster, title, director and actors beside the comment, its score, time and counts.
 * refresh replaces the adapter's own list and addData appends to it, each sending the matching
 * change notice. onBindViewHolder then fills a row from the entry at its position and makes the
 * row open that movie's detail screen.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.BaseMovieCommentEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class UserPagerMcAdapter extends RecyclerView.Adapter<UserPagerMcAdapter.ViewHolder> {

    /**
     * Used only to launch the movie detail screen from a row click.
     */
    private Context context;

    private List<BaseMovieCommentEntity> moviecomment_list = new ArrayList<>();

    public UserPagerMcAdapter(Context context) {
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ratingbar_mc)
        RatingBar ratingBar;
        @BindView(R.id.textView_mc_point)  //评分
        TextView textViewPoint;
        @BindView(R.id.textView_mc_comment)  //评论
        TextView textViewComment;
        @BindView(R.id.textView_mc_addtime)  //时间
        TextView textViewAddtime;
        @BindView(R.id.textView_mc_commentcnt)  //评论数
        TextView textViewCommentcnt;
        @BindView(R.id.textView_mc_votecnt)  //点赞数
        TextView textViewVotecnt;

        @BindView(R.id.simpleDraweeView_movie)
        SimpleDraweeView simpleDraweeView;  //电影海报
        @BindView(R.id.textView_mc_title)  //电影名称
        TextView textViewTitle;
        @BindView(R.id.textView_mc_director)  //导演
        TextView textViewDirector;
        @BindView(R.id.textView_mc_actor)  //演员
        TextView textViewActor;

        @BindView(R.id.relativeLayout_userpager)
        RelativeLayout relativeLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public UserPagerMcAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_userpagermc, parent, false);
        return new UserPagerMcAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserPagerMcAdapter.ViewHolder holder, int position) {
        if (moviecomment_list.get(position).getLogo() != null) {
            // The poster URL is the logo plus a size suffix, e.g. "abc" becomes "abc_200x200.jpg";
            // with no logo an empty string is passed instead.
            ImageUtils.load(holder.simpleDraweeView, moviecomment_list.get(position).getLogo() + "_200x200.jpg");
        } else {
            ImageUtils.load(holder.simpleDraweeView, "");
        }
        // Titles longer than 11 characters keep the first 10 plus "...": a 12-character name shows
        // 10 characters and the ellipsis, while an 11-character name is shown whole.
        if (moviecomment_list.get(position).getMoviename().length() > 11) {
            holder.textViewTitle.setText(moviecomment_list.get(position).getMoviename().substring(0, 10) + "...");
        } else {
            holder.textViewTitle.setText(moviecomment_list.get(position).getMoviename());
        }
        holder.textViewDirector.setText(moviecomment_list.get(position).getDirector());
        if (moviecomment_list.get(position).getActors() != null) {
            // Actor lists longer than 18 characters are cut to 17 plus "..."; a null actor list
            // leaves the text untouched.
            if (moviecomment_list.get(position).getActors().length() > 18) {
                holder.textViewActor.setText(moviecomment_list.get(position).getActors().substring(0, 17) + "...");
            } else {
                holder.textViewActor.setText(moviecomment_list.get(position).getActors());
            }
        }
        // An empty comment hides the view with GONE so it takes no space in the row.
        if (!TextUtils.isEmpty(moviecomment_list.get(position).getComment())) {
            holder.textViewComment.setVisibility(View.VISIBLE);
            holder.textViewComment.setText(moviecomment_list.get(position).getComment());
        } else {
            holder.textViewComment.setVisibility(View.GONE);
        }
        holder.textViewAddtime.setText(moviecomment_list.get(position).getAddtime());
        // The score is parsed as a number and halved for the star bar, e.g. "8.6" shows 4.3 stars,
        // while the text view shows the raw score string.
        float point = Float.parseFloat(moviecomment_list.get(position).getScore()) / 2f;
        holder.textViewPoint.setText(moviecomment_list.get(position).getScore());
        holder.ratingBar.setRating(point);

        holder.textViewCommentcnt.setText("" + moviecomment_list.get(position).getCommentcnt());
        holder.textViewVotecnt.setText("" + moviecomment_list.get(position).getVotecnt());

        // The movie id is read from the list when clicked and passed as a string.
        holder.relativeLayout.setOnClickListener(v -> MovieDetailActivity.luach(context, "" + moviecomment_list.get(position).getMovieid()));
    }

    @Override
    public int getItemCount() {
        return moviecomment_list.size();
    }

    /**
     * Replaces all entries and redraws every row.
     */
    public void refresh(List newDatas) {
        moviecomment_list.clear();
        moviecomment_list.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void addData(List newDatas) {
        int size = newDatas.size();
        moviecomment_list.addAll(newDatas);
        // New items sit at the end, so the range starts at the new size minus the added count: 20
        // items plus 10 gives a start of 20.
        notifyItemRangeInserted(getItemCount() - size, size);
    }
}
