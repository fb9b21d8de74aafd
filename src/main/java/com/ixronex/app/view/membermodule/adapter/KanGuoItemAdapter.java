/*
 * Shows a list of movie entries in a RecyclerView: for each row a poster, a shortened title, a
 * rating split into whole and fractional parts, a director and actors, and a tap opens the movie
 * detail screen. The adapter owns its list. refresh replaces the list only when it gets a
 * non-empty one. addData appends and announces only the inserted range. onBindViewHolder reads
 * every field from the entry at the bound position.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.KanGuoDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class KanGuoItemAdapter extends RecyclerView.Adapter<KanGuoItemAdapter.ViewHolder> {
    /**
     * Starts empty and is never reassigned, so getItemCount is 0 until refresh or addData adds
     * rows.
     */
    private List<KanGuoDataEntity.MovieList> movielist = new ArrayList<>();
    private Context mContext;

    public KanGuoItemAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_xiangkan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Names longer than 11 characters are cut to their first 10 plus "...". A 12-character
        // name shows 10 characters and the dots, while an 11-character name is shown whole.
        if (movielist.get(position).getName().length() > 11) {
            holder.textViewTitle.setText(String.format("%s...", movielist.get(position).getName().substring(0, 10)));
        } else {
            holder.textViewTitle.setText(movielist.get(position).getName());
        }


        if (!TextUtils.isEmpty(movielist.get(position).getRating())) {
            // The rating is split on a literal dot. "8.5" shows "8." and "5". "8" has no second
            // part, so it shows "8." and "0". An empty or null rating hides both views.
            String[] ratingParts = movielist.get(position).getRating().split("\\.");
            holder.textViewNumber.setVisibility(View.VISIBLE);
            holder.textViewPoint.setVisibility(View.VISIBLE);
            holder.textViewNumber.setText(String.format("%s.", ratingParts[0]));
            holder.textViewPoint.setText(ratingParts.length > 1 ? ratingParts[1] : "0");
        } else {
            holder.textViewNumber.setVisibility(View.GONE);
            holder.textViewPoint.setVisibility(View.GONE);
        }
        // The size suffix is appended to the logo path before ImageUtils.getUri builds the image
        // address.
        holder.simpleDraweeView.setImageURI(ImageUtils.getUri(movielist.get(position).getLogo() + "_200x200.jpg"));
        // An empty or null director clears the text view. Directors longer than 18
        // characters show 17 characters plus "...".
        if (!TextUtils.isEmpty(movielist.get(position).getDirector())) {
            String director = movielist.get(position).getDirector();
            if (director.length() > 18) {
                holder.textViewDirector.setText(String.format("导演：%s...", director.substring(0, 17)));
            } else {
                holder.textViewDirector.setText(String.format("导演：%s", director));
            }
        } else {
            holder.textViewDirector.setText("");
        }
        // Clearing the text in the else branches matters because holders are recycled, and a row
        // would otherwise keep the previous entry's director or actors.
        if (!TextUtils.isEmpty(movielist.get(position).getActors())) {
            holder.textViewActor.setText(String.format("主演：%s", movielist.get(position).getActors()));
        } else {
            holder.textViewActor.setText("");
        }

        //跳转电影详情
        holder.itemView.setOnClickListener(view -> MovieDetailActivity.luach(mContext, movielist.get(position).getRelateid()));
    }

    @Override
    public int getItemCount() {
        return movielist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_xiangkan)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_xiangkan_title)
        TextView textViewTitle;
        @BindView(R.id.textView_xiangkan_director)
        TextView textViewDirector;
        @BindView(R.id.textView_xiangkan_actor)
        TextView textViewActor;
        @BindView(R.id.textView_xiangkan_number)
        TextView textViewNumber;
        @BindView(R.id.textView_xiangkan_point)
        TextView textViewPoint;
        @BindView(R.id.textView_edition)
        TextView textViewEdition;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null or empty input keeps the current list but still triggers a full redraw. The raw List is
     * added without a type check, so its elements must be KanGuoDataEntity.MovieList.
     */
    public void refresh(List newDatas) {
        if (null != newDatas && newDatas.size() > 0) {
            movielist.clear();
            movielist.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<KanGuoDataEntity.MovieList> newDatas) {
        if (null != newDatas && newDatas.size() > 0) {
            int size = newDatas.size();
            movielist.addAll(newDatas);
            // After appending, getItemCount() minus the new count is the index of the first new
            // row. With 20 existing rows and 5 new ones, the range starts at 20 with length 5.
            notifyItemRangeInserted(getItemCount() - size, size);
        }
    }

}
