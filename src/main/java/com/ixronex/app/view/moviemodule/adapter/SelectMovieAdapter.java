/*
 * Shows a list of movie posters and scrolls the host RecyclerView to a poster when it is tapped.
 * The adapter keeps its own list, which `refresh` replaces in full. It saves the RecyclerView it
 * is attached to, so that the click handlers set up in `onBindViewHolder` can scroll it. The
 * ViewHolder looks up its views with `findViewById`.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SelectMovieAdapter extends RecyclerView.Adapter<SelectMovieAdapter.ViewHolder> {


    /**
     * Owned by the adapter. Callers change it only through `refresh`, and `getItem` reads from it,
     * so the index must be below `getItemCount()` or `get` throws.
     */
    private List<MovieListDataEntity.Movielist> mList = new ArrayList<>();
    /**
     * Null until `onAttachedToRecyclerView` runs. The poster click handler calls it, so a click
     * before attachment would fail.
     */
    private RecyclerView parentRecycler;

    /**
     * Clears the list first, then copies the new elements in. A null argument makes `addAll` throw
     * after the clear, which leaves the list empty with no change notified.
     */
    public void refresh(List<MovieListDataEntity.Movielist> newDatas) {
        mList.clear();
        mList.addAll(newDatas);
        notifyDataSetChanged();
    }

    public MovieListDataEntity.Movielist getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.parentRecycler = recyclerView;
    }

    @Override
    public SelectMovieAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_select_movie_item, parent, false);
        return new SelectMovieAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectMovieAdapter.ViewHolder holder, int position) {
        MovieListDataEntity.Movielist movielist = mList.get(position);
        // A logo that contains the default placeholder URL is shown as an empty image. Any other
        // logo is loaded with "_200x200.jpg" appended.
        if (!movielist.getLogo().contains("https://mobileimg.gewara.com/w96h128/img/default_movie.png")) {
            holder.mImageView.setImageURI(Uri.parse(movielist.getLogo() + "_200x200.jpg"));
        } else {
            holder.mImageView.setImageURI("");
        }

        // Captures the position at bind time. A tap scrolls the parent list to that item, but only
        // when `Utils.isFastClick(v)` returns true.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick(v))
                    parentRecycler.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView mImageView;
        private TextView tvMovieType;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
            tvMovieType = (TextView) itemView.findViewById(R.id.textview_movie_type);
        }
    }
}
