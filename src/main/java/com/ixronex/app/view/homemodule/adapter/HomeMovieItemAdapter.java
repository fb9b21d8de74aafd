/*
 * Lists at most ten movies in a RecyclerView. Each row shows a poster, a name, a score with stars,
 * and a buy button styled by buy type. Each holder records the button's background, text and
 * colors from the layout when it is created, so a recycled row can restore them for unknown buy
 * types. Taps on the button or on the row act only when Utils.isFastClick(v) returns true. They
 * then open cinema selection or movie details for logged-in members, and call
 * MemberManger.active() otherwise.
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
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.SelectCinemaActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeMovieItemAdapter extends RecyclerView.Adapter<HomeMovieItemAdapter.ViewHolder> {

    private Context mContext;
    private List<MovieListDataEntity.Movielist> data = new ArrayList<>();

    public HomeMovieItemAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_movielist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MovieListDataEntity.Movielist movielist = data.get(position);

        // the default placeholder logo is not shown
        if ("https://mobileimg.gewara.com/w96h128/img/default_movie.png".equals(movielist.getLogo())) {
            holder.simpleDraweeView.setImageURI("");
        } else {
            // The size suffix is appended to the logo URL as a string, so logo L is requested as
            // L_300x300.jpg.
            holder.simpleDraweeView.setImageURI(Uri.parse(movielist.getLogo() + "_300x300.jpg"));
        }
        if (!TextUtils.isEmpty(movielist.getName())) {
            holder.textViewName.setVisibility(View.VISIBLE);
            holder.textViewName.setText(movielist.getName());
        } else {
            // GONE also removes the name's space from the row, and the visible branch restores it
            // for a recycled holder.
            holder.textViewName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(movielist.getRating())) {
            holder.textViewPoint.setVisibility(View.VISIBLE);
            // Example: rating "8.7" floors to 8.0, so the bar gets 4.0 stars while the text still
            // shows "8.7". The rating must parse as a number, or parseDouble throws.
            float point = (float) (Math.floor(Double.parseDouble(movielist.getRating())));
            holder.ratingBar.setRating(point / 2);
            holder.textViewPoint.setText(movielist.getRating());
        } else {
            // An empty rating gets a fixed 4.5 stars and the text "9.0". This branch leaves the
            // score view's visibility unchanged.
            holder.ratingBar.setRating(4.5f);
            holder.textViewPoint.setText("9.0");
        }

        if (!TextUtils.isEmpty(movielist.getBuytype())) {
            holder.btnBuy.setVisibility(View.VISIBLE);
            // The switch matches the exact strings "prebuy" and "buy"; any other value, including
            // different casing, falls to default.
            switch (movielist.getBuytype()) {
                case "prebuy":
                    holder.btnBuy.setBackgroundResource(R.drawable.bg_round_button_blue8dp);
                    holder.btnBuy.setText(R.string.presell);
                    holder.btnBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;

                case "buy":
                    holder.btnBuy.setBackgroundResource(R.drawable.bg_round_button_red8dp);
                    holder.btnBuy.setText(R.string.buy_ticket);
                    holder.btnBuy.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;

                default:
                    // Other types get the layout's own button back.
                    holder.btnBuy.setBackground(holder.buyBackground);
                    holder.btnBuy.setText(holder.buyText);
                    holder.btnBuy.setTextColor(holder.buyTextColors);
                    break;
            }
        } else {
            holder.btnBuy.setVisibility(View.GONE);
        }
        // The listener is set again on every bind and captures this row's movie, so a recycled
        // button acts on the current item.
        holder.btnBuy.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (MemberManger.getInstance().hasLogin()) {
                    SelectCinemaActivity.luach(mContext, movielist.getName(), movielist.getId());
                } else {
                    MemberManger.getInstance().active();
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                if (MemberManger.getInstance().hasLogin()) {
                    MovieDetailActivity.luach(mContext, movielist.getId());
                } else {
                    MemberManger.getInstance().active();
                }
            }
        });

    }

    /**
     * A null list simply leaves the adapter empty.
     */
    public void refresh(List<MovieListDataEntity.Movielist> newDatas) {
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    // at most 10 movies are shown
    @Override
    public int getItemCount() {
        // Example: with 15 movies the count is 10, so positions 10 to 14 are never bound.
        return data.size() > 10 ? 10 : data.size();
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
         * These three fields keep the button's layout-defined look for the default case in
         * onBindViewHolder.
         */
        Drawable buyBackground;
        CharSequence buyText;
        ColorStateList buyTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This read must come after ButterKnife.bind, which assigns btnBuy, and before any
            // bind restyles the button.
            buyBackground = btnBuy.getBackground();
            buyText = btnBuy.getText();
            buyTextColors = btnBuy.getTextColors();
        }
    }
}
