/*
 * Shows a list of movies that are now showing. Each row has a poster, a shortened name, director
 * and actors, an optional edition tag, a rating split into two text views, and an action button.
 * The button appears only if the movie's id is in a "|"-separated id string read from
 * `AppConfigManger` on every bind. Its label depends on whether the play date is still in the
 * future. Tapping the row opens the movie's detail screen, and tapping the button opens cinema
 * selection, both through the stored context. `refresh`, `clearData` and `addData` change the
 * backing list.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.SelectCinemaActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShangYingNowAdapter extends RecyclerView.Adapter<ShangYingNowAdapter.ViewHolder> {

    /**
     * Filled only through `refresh`, `clearData` and `addData`, and indexed by adapter position in
     * `onBindViewHolder`.
     */
    private List<MovieListDataEntity.Movielist> data = new ArrayList<>();
    private Context mContext;
    /**
     * Got once when the adapter is created. The movie ids it holds are read again on every bind.
     */
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    /**
     * Overwritten on every bind, so it always holds the value from the latest `getMovieIds()`
     * call.
     */
    private String movieids;

    /**
     * The context is used to read colours and to launch the detail and cinema activities from the
     * click handlers.
     */
    public ShangYingNowAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_shangying, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final because both click listeners below capture it.
        final MovieListDataEntity.Movielist movielist = data.get(position);

        // The buy button is shown only for movies listed in the configured "|"-separated ids
        movieids = appConfigManger.getMovieIds();
        // The pipe is escaped because `split` takes a regex. For example, "12|34" becomes
        // ["12","34"]. A null id string would throw here.
        String[] s = movieids.split("\\|");
        // Every id that does not match hides the button and moves on. The first match shows the
        // button and breaks, so if nothing matches, the button ends up hidden.
        for (int i = 0; i < s.length; i++) {
            if (!movielist.getId().equals(s[i])) {
                holder.textViewButton.setVisibility(View.GONE);
                continue;
            }
            holder.textViewButton.setVisibility(View.VISIBLE);
            // If the play date is null, the button is shown but keeps the background and text it
            // already had, which may come from a recycled row.
            if (movielist.getPlaydate()!=null){
                // Before the play date, the button gets a blue background with the presale label.
                // On or after the play date, it gets a red background with the buy label.
                if (System.currentTimeMillis()<DateUtil.dateToMill(movielist.getPlaydate())){

                    holder.textViewButton.setBackgroundResource(R.drawable.bg_round_button_blue8dp);
                    holder.textViewButton.setText("预售");
                    holder.textViewButton.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    holder.textViewButton.setBackgroundResource(R.drawable.bg_round_button_red8dp);
                    holder.textViewButton.setText("购票");
                    holder.textViewButton.setTextColor(Color.WHITE);
                }
            }
            break;
        }




        // This is an exact match against the default placeholder URL, and the other adapter uses
        // `contains`. A placeholder logo shows an empty image, and any other logo is loaded with
        // "_300x300.jpg" appended.
        if ("https://mobileimg.gewara.com/w96h128/img/default_movie.png".equals(movielist.getLogo())) {

            holder.imageviewMoviePic.setImageURI("");
        } else {

            holder.imageviewMoviePic.setImageURI(Uri.parse(movielist.getLogo() + "_300x300.jpg"));
        }
        // A name longer than 9 characters keeps its first 9 plus "...". For example, a
        // 12-character name is shown as 9 characters followed by "...". A null name is passed to
        // `setText` as is.
        if (movielist.getName() != null && movielist.getName().length() > 9) {
            holder.tvMovieName.setText(movielist.getName().substring(0, 9) + "...");

        } else {
            holder.tvMovieName.setText(movielist.getName());
        }
        // A null director shows only the label. A director longer than 12 characters is cut to 12
        // plus "...". The actors line below uses the same rule.
        if (movielist.getDirector() != null) {
            if (movielist.getDirector().length() > 12) {
                holder.tvDirector.setText("导演:" + movielist.getDirector().substring(0, 12) + "...");

            } else {
                holder.tvDirector.setText("导演:" + movielist.getDirector());
            }
        } else {
            holder.tvDirector.setText("导演:");
        }
        if (movielist.getActors() != null) {
            if (movielist.getActors().length() > 12) {
                holder.tvMainCharacter.setText("主演:" + movielist.getActors().substring(0, 12) + "...");

            } else {
                holder.tvMainCharacter.setText("主演:" + movielist.getActors());
            }
        } else {
            holder.tvMainCharacter.setText("主演:");
        }
        // The edition tag is shown only when `showmark` is non-empty, and hidden otherwise, so
        // recycled rows do not keep an old tag.
        if (!TextUtils.isEmpty(movielist.getShowmark())){
            holder.textViewEdition.setVisibility(View.VISIBLE);
            holder.textViewEdition.setText(movielist.getShowmark());
        }else {
            holder.textViewEdition.setVisibility(View.GONE);
        }

        // The rating is split at the first dot. For example, "8.5" shows "8." and "5", and "9"
        // shows "9." and "0", because `split.length` is 1.
        if (!TextUtils.isEmpty(movielist.getRating())) {
            String[] split = movielist.getRating().split("\\.");
            holder.linearLayoutPoint.setVisibility(View.VISIBLE);
            holder.textViewPoint1.setText(split[0]+".");
            holder.textViewPoint2.setText(split.length > 1 ? split[1] : "0");
        }else {
            holder.linearLayoutPoint.setVisibility(View.GONE);
        }



        // Fast-click gated. It opens the detail screen for this movie's id.
        holder.linearLayoutMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick(v)) {
                    MovieDetailActivity.luach(mContext, movielist.getId());
                }
            }
        });

        // This listener is set even when the button is hidden. When the button is visible and
        // tapped, it opens cinema selection with the movie's name and id.
        holder.textViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick(v)) {
                    SelectCinemaActivity.luach(mContext, movielist.getName(), movielist.getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Replaces the whole list and redraws everything. A null list throws after the old data has
     * been cleared.
     */
    public void refresh(List<MovieListDataEntity.Movielist> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the new items and notifies only the inserted range. For example, with 10 old items
     * and 5 new ones, the range starts at 15 − 5 = 10 and covers 5 items. The count must be read
     * before `addAll`, because `getItemCount()` already includes the new items.
     */
    public void addData(List<MovieListDataEntity.Movielist> newDatas) {
        int dataSize = newDatas.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(getItemCount() - dataSize, dataSize);
    }

    /**
     * ButterKnife fills the annotated fields when the holder is built. The generated binding class
     * assigns these fields directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLayout_movie)
        LinearLayout linearLayoutMovie;
        @BindView(R.id.textView_movie_name)
        TextView tvMovieName;
        @BindView(R.id.textview_director)
        TextView tvDirector;
        @BindView(R.id.textview_main_character)
        TextView tvMainCharacter;
        @BindView(R.id.imageview_user_avatar)
        SimpleDraweeView imageviewMoviePic;
        @BindView(R.id.textView_button)
        TextView textViewButton;
        @BindView(R.id.textView_point1)
        TextView textViewPoint1;
        @BindView(R.id.textView_point2)
        TextView textViewPoint2;
        @BindView(R.id.linearLayout_point)
        LinearLayout linearLayoutPoint;
        @BindView(R.id.textView_edition)
        TextView textViewEdition;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
