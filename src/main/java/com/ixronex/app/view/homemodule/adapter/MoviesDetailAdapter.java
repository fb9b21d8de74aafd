/*
 * Shows a list of movie entries as rows with a poster, a shortened title, director and actor
 * lines, and an optional score and bought count. Each bind fills every view of the recycled row
 * from the entry at that position. The buy-tickets view either calls MemberManger's active() when
 * no member is logged in or opens MovieDetailActivity with the entry's id.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.NewsDataEntity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MoviesDetailAdapter extends RecyclerView.Adapter<MoviesDetailAdapter.ViewHolder> {


    private List<NewsDataEntity.MoviesDetail> moviesDetails;
    private UserDao userDao = UserDaoImpl.getInstance();
    private Context context;

    /**
     * Stores the caller's list by reference, so changes the caller makes to it appear after the
     * next notify call.
     */
    public MoviesDetailAdapter(List<NewsDataEntity.MoviesDetail> moviesDetails, Context context) {
        this.moviesDetails = moviesDetails;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_moviesdetail, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsDataEntity.MoviesDetail moviesDetail = moviesDetails.get(position);
        // The suffix is appended to the logo string as is, so a logo value L loads L_300x300.jpg.
        holder.imageViewMovie.setImageURI(Uri.parse(moviesDetail.getLogo() + "_300x300.jpg"));
        if (moviesDetail.getName() != null) {
            // Titles over 15 characters keep the first 14 and gain "...": a 20-character title
            // shows 14 characters and the dots, while a 15-character title is shown whole.
            if (moviesDetail.getName().length() > 15) {
                holder.textViewMovieTitle.setText(moviesDetails.get(position).getName().substring(0, 14) + "...");
            } else {
                holder.textViewMovieTitle.setText(moviesDetails.get(position).getName());
            }

        } else {
            holder.textViewMovieTitle.setText("");
        }
        // Visibility is set on both branches because holders are recycled, and a row hidden for
        // one entry must reappear for the next.
        if (moviesDetail.getRating() == null) {
            holder.textViewMovieScore.setVisibility(View.GONE);
        } else {
            holder.textViewMovieScore.setVisibility(View.VISIBLE);
            holder.textViewMovieScore.setText(moviesDetail.getRating());
        }
        if (moviesDetail.getDirector() != null) {
            // Director names over 18 characters are cut to 17 plus "...", after the label.
            if (moviesDetail.getDirector().length() > 18) {
                holder.textViewMovieDirector.setText("导演:" + moviesDetail.getDirector().substring(0, 17) + "...");
            } else {
                holder.textViewMovieDirector.setText("导演:" + moviesDetail.getDirector());
            }

        } else {
            holder.textViewMovieDirector.setText("导演:");
        }
        if (moviesDetail.getActors() != null) {
            // Actor lists over 12 characters are cut to 10 plus "...": a 13-character list shows
            // 10 of them.
            if (moviesDetail.getActors().length() > 12) {
                holder.textViewMovieActor.setText("主演:" + moviesDetail.getActors().substring(0, 10) + "...");
            } else {
                holder.textViewMovieActor.setText("主演:" + moviesDetail.getActors());
            }

        } else {
            holder.textViewMovieActor.setText("主演:");
        }
        // As with the score, a null count hides the view and any other value shows it again.
        if (moviesDetail.getBoughtcount() == null) {
            holder.textViewMovieBuyCount.setVisibility(View.GONE);
        } else {
            holder.textViewMovieBuyCount.setVisibility(View.VISIBLE);
            holder.textViewMovieBuyCount.setText(moviesDetail.getBoughtcount());
        }

        // Login is checked at click time, so the tap follows the current login state.
        holder.textViewMovieBuyTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    // Uses the position captured when this row was bound.
                    MovieDetailActivity.luach(context, moviesDetails.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested for it.
        return moviesDetails == null ? 0 : moviesDetails.size();
    }

    /**
     * Looks up the seven row views once per inflated row, so later binds reuse them without
     * searching the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageViewMovie;
        TextView textViewMovieTitle;
        TextView textViewMovieScore;
        TextView textViewMovieDirector;
        TextView textViewMovieActor;
        TextView textViewMovieBuyCount;
        TextView textViewMovieBuyTickets;


        public ViewHolder(View itemView) {
            super(itemView);
            imageViewMovie = (SimpleDraweeView) itemView.findViewById(R.id.imageView_movie);
            textViewMovieTitle = (TextView) itemView.findViewById(R.id.textView_movie_title);
            textViewMovieScore = (TextView) itemView.findViewById(R.id.textView_movie_score);
            textViewMovieDirector = (TextView) itemView.findViewById(R.id.textView_movie_director);
            textViewMovieActor = (TextView) itemView.findViewById(R.id.textView_movie_actor);
            textViewMovieBuyCount = (TextView) itemView.findViewById(R.id.textView_movie_buycount);
            textViewMovieBuyTickets = (TextView) itemView.findViewById(R.id.textView_movie_buytickets);
        }
    }
}
