/*
 * Shows a list of XiangKanEntity.Movielist entries in a RecyclerView, where each entry is a movie
 * or a drama show chosen by its relate field. onBindViewHolder first clears the reused row's
 * rating, detail text and click listener. It then fills the title and rating for every entry, and
 * the poster, two detail lines and a click target by kind: a movie opens MovieDetailActivity and a
 * drama opens ShowDetailActivity. refresh and addData update the adapter's own list and send the
 * matching change notice.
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
import com.ixronex.app.model.entity.XiangKanEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class XiangKanItemAdapter extends RecyclerView.Adapter<XiangKanItemAdapter.ViewHolder> {

    /**
     * Context passed to the detail screens on click.
     */
    private Context mContext;

    private List<XiangKanEntity.Movielist> movielist = new ArrayList<>();

    public XiangKanItemAdapter(Context mContext) {
        this.mContext = mContext;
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_xiangkan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Names longer than 11 characters show the first 10 plus "..."; names of 11 or fewer are
        // shown whole.
        if (movielist.get(position).getName().length() > 11) {
            holder.textViewTitle.setText(String.format("%s...", movielist.get(position).getName().substring(0, 10)));
        } else {
            holder.textViewTitle.setText(movielist.get(position).getName());
        }

        //评分渲染
        holder.textViewNumber.setText("");
        // Both rating parts are blanked first, so a reused row with no rating shows nothing
        // instead of the previous entry's score.
        holder.textViewPoint.setText("");
        // The rating is split at the dot into whole part and decimal: "7.5" shows "7." and "5",
        // and "8" with no dot shows "8." and "0".
        if (!TextUtils.isEmpty(movielist.get(position).getRating())){
            String[] str = movielist.get(position).getRating().split("\\.");
            holder.textViewNumber.setText(String.format("%s.", str[0]));
            holder.textViewPoint.setText(str.length > 1 ? str[1] : "0");
        }

        holder.textViewDirector.setText("");
        holder.textViewActor.setText("");
        // Cleared here because only movie and drama rows set a new listener; any other relate
        // value, or none, leaves the row blank and not clickable, though the poster keeps what it
        // last showed.
        holder.itemView.setOnClickListener(null);
        if (!TextUtils.isEmpty(movielist.get(position).getRelate())) {
            switch (movielist.get(position).getRelate()) {
                case "movie":
                    // Movie posters get the size suffix on the logo, while drama posters use the
                    // logo unchanged.
                    holder.simpleDraweeView.setImageURI(ImageUtils.getUri
                            (movielist.get(position).getLogo() + "_200x200.jpg"));
                    if (!TextUtils.isEmpty(movielist.get(position).getDirector())) {
                        String director = movielist.get(position).getDirector();
                        // Directors over 18 characters are cut to 17 plus "..."; actors are shown
                        // whole.
                        if (movielist.get(position).getDirector().length() > 18) {
                            holder.textViewDirector.setText(String.format("导演：%s...", director.substring(0, 17)));
                        } else {
                            holder.textViewDirector.setText(String.format("导演：%s", director));
                        }
                    }
                    if (!TextUtils.isEmpty(movielist.get(position).getActors())) {
                        holder.textViewActor.setText(String.format("主演：%s", movielist.get(position).getActors()));
                    }
                    holder.itemView.setOnClickListener(v -> {
                        MovieDetailActivity.luach(mContext, movielist.get(position).getRelateid());
                    });
                    break;
                case "drama":
                    holder.simpleDraweeView.setImageURI(ImageUtils.getUri
                            (movielist.get(position).getLogo()));
                    // For a drama the two lines show the start time and the lowest price with a
                    // "from" suffix.
                    if (!TextUtils.isEmpty(movielist.get(position).getBeginTime())) {
                        holder.textViewDirector.setText(String.format("演出时间：%s", movielist.get(position).getBeginTime()));
                    }
                    if (!TextUtils.isEmpty(movielist.get(position).getLowPrice())) {
                        holder.textViewActor.setText(String.format("%s起", movielist.get(position).getLowPrice()));
                    }
                    holder.itemView.setOnClickListener(v -> {
                        ShowDetailActivity.luach(mContext, movielist.get(position).getRelateid());
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return movielist.size();
    }

    /**
     * A null or empty list keeps the current entries but still redraws every row.
     */
    public void refresh(List<XiangKanEntity.Movielist> newDatas) {
        if (newDatas != null && newDatas.size() > 0) {
            movielist.clear();
            movielist.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<XiangKanEntity.Movielist> newDatas) {
        if (newDatas != null && newDatas.size() > 0) {
            // Ignores null or empty input; otherwise the inserted range begins at the old size,
            // e.g. 15 items plus 5 notifies positions 15 to 19.
            int size = newDatas.size();
            movielist.addAll(newDatas);
            notifyItemRangeInserted(getItemCount() - size, size);
        }
    }
}
