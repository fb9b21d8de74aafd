/*
 * Shows up to ten movie cards in a RecyclerView, with the last slot always used for a "look more"
 * entry instead of a movie. A movie card shows a poster, a name, the rating as text and as stars,
 * and a buy button styled by the movie's buy type. Each tap first needs Utils.isFastClick to
 * return true. A logged-out member then triggers MemberManger.active(), while a logged-in one
 * opens ticket buying, cinema selection or movie detail. refresh replaces the list, getItemCount
 * caps it, and onBindViewHolder uses that capped count to find the last slot.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.SelectCinemaActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MovieItemAdapter extends RecyclerView.Adapter<MovieItemAdapter.ViewHolder> {

    private Context mContext;
    private List<MovieListDataEntity.Movielist> data = new ArrayList<>();

    public MovieItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MovieItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_movielist,
                parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MovieItemAdapter.ViewHolder holder, int position) {

        // the last visible slot is a "look more" entry
        if (position == getItemCount() - 1) {
            // The data item at this position is never shown. With 25 movies, getItemCount is 10,
            // so positions 0 to 8 show movies and position 9 shows this entry. This branch hides
            // the movie views, and the other branch sets every visibility again when a holder is
            // reused.
            holder.simpleDraweeView.setImageResource(R.mipmap.look_more);
            holder.ratingBar.setVisibility(View.GONE);
            holder.textViewName.setVisibility(View.GONE);
            holder.textViewPoint.setVisibility(View.GONE);
            holder.btnBuy.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick(v)) {
                        if (!MemberManger.getInstance().hasLogin()) {
                            MemberManger.getInstance().active();
                        } else {
                            BuyTicketActivity.luach(mContext, 0);
                        }
                    }
                }
            });

        } else {
            final MovieListDataEntity.Movielist movielist = data.get(position);
            // One fixed default-poster URL gets no image request. Any other logo gets
            // "_300x300.jpg" appended before it is parsed.
            if ("https://mobileimg.gewara.com/w96h128/img/default_movie.png".equals(movielist.getLogo())) {
                holder.simpleDraweeView.setImageURI("");
            } else {
                holder.simpleDraweeView.setImageURI(Uri.parse(movielist.getLogo() + "_300x300.jpg"));
            }
            if (!TextUtils.isEmpty(movielist.getName())) {
                holder.textViewName.setVisibility(View.VISIBLE);
                holder.textViewName.setText(movielist.getName());
            } else {
                holder.textViewName.setVisibility(View.GONE);
            }
            holder.ratingBar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(movielist.getRating())) {
                holder.textViewPoint.setVisibility(View.VISIBLE);
                // A rating that is not a number throws NumberFormatException here. The rating is
                // rounded down and then halved for the stars: "8.7" becomes 8, which gives 4
                // stars, while the text still reads 8.7.
                double num = Double.parseDouble(movielist.getRating());
                float point = (float) Math.floor(num);
                holder.ratingBar.setRating(point / 2);
                holder.textViewPoint.setText(movielist.getRating());
            } else {
                // Without a rating the card shows fixed values: 4.5 stars and the text 9.0.
                holder.textViewPoint.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating((float) 4.5);
                holder.textViewPoint.setText("9.0");
            }

            if (!TextUtils.isEmpty(movielist.getBuytype())) {
                holder.btnBuy.setVisibility(View.VISIBLE);

                // Only "prebuy" and "buy" restyle the button; other non-empty values get the
                // layout's own button back.
                switch (movielist.getBuytype()) {
                    case "prebuy":
                        holder.btnBuy.setBackgroundResource(R.drawable.bg_round_button_blue8dp);
                        holder.btnBuy.setText(R.string.presell);
                        holder.btnBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                    case "buy":
                        holder.btnBuy.setBackgroundResource(R.drawable.bg_round_button_yellow);
                        holder.btnBuy.setText(R.string.buy_ticket);
                        holder.btnBuy.setTextColor(mContext.getResources().getColor(R.color.header_title_2));
                        break;
                    default:
                        // Restores the button look saved in the ViewHolder, undoing a prebuy or
                        // buy style left on a reused holder by an earlier bind.
                        holder.btnBuy.setBackground(holder.buyBackground);
                        holder.btnBuy.setText(holder.buyText);
                        holder.btnBuy.setTextColor(holder.buyTextColors);
                        break;
                }
            } else {
                holder.btnBuy.setVisibility(View.GONE);
            }

            // Listeners are set again on each bind so they capture this position's movielist. The
            // cinema screen receives the movie's name and id.
            holder.btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick(v)) {
                        if (!MemberManger.getInstance().hasLogin()) {
                            MemberManger.getInstance().active();
                        } else {
                            SelectCinemaActivity.luach(mContext, movielist.getName(), movielist.getId());

                        }
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick(v)) {
                        if (!MemberManger.getInstance().hasLogin()) {
                            MemberManger.getInstance().active();
                        } else {
                            MovieDetailActivity.luach(mContext, movielist.getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void refresh(List<MovieListDataEntity.Movielist> newDatas) {
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is capped at ten. With 0 items nothing is shown, and with 3 items the list
        // shows two movies and the look-more entry.
        int count = data.size() <= 10 ? data.size() : 10;
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView_item)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_item_name)
        TextView textViewName;
        @BindView(R.id.textView_item_point)
        TextView textViewPoint;
        @BindView(R.id.ratingbar_item)
        RatingBar ratingBar;
        @BindView(R.id.btn_buy)
        Button btnBuy;
        /**
         * btnBuy's original background, text and text colors, read once in the constructor; the
         * default buy-type case puts them back.
         */
        Drawable buyBackground;
        CharSequence buyText;
        ColorStateList buyTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the reads below, since btnBuy stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            buyBackground = btnBuy.getBackground();
            buyText = btnBuy.getText();
            buyTextColors = btnBuy.getTextColors();
        }
    }

}
