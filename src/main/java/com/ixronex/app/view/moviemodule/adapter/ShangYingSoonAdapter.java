/*
 * Feeds a RecyclerView list of upcoming movies from an in-memory list of
 * MovieListDataEntity.Movielist entries. Each entry is turned into a name, director, actors,
 * release date, edition tag, a rating split in two views, and either a button or the textViewXk
 * toggle. Callers replace the list with refresh, append with addData, empty it with clearData, or
 * flip one entry's isxiangkan flag with refreshXkState. Each change notifies the RecyclerView,
 * which then calls onBindViewHolder again. Taps on textViewXk go to the presenter's addAttention
 * or delAttention with the row position, and taps on the row open MovieDetailActivity.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.mvp.ShangYingSoonPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShangYingSoonAdapter extends RecyclerView.Adapter<ShangYingSoonAdapter.ViewHolder> {
    /**
     * Created once and never reassigned, so refresh, addData and clearData all change this same
     * list, and the item count is its size.
     */
    private List<MovieListDataEntity.Movielist> data;
    private Context mContext;
    private ShangYingSoonPresenter mShangYingSoonPresenter;

    public ShangYingSoonAdapter(Context context, ShangYingSoonPresenter shangYingSoonPresenter) {
        data = new ArrayList<>();
        mContext = context;
        mShangYingSoonPresenter = shangYingSoonPresenter;
    }

    @Override
    public ShangYingSoonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_shangying, parent, false);
        return new ShangYingSoonAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShangYingSoonAdapter.ViewHolder holder, int position) {
        final MovieListDataEntity.Movielist movielist = data.get(position);
        // The release date is compared with the current time through DateUtil.dateToMill. Before
        // release the button is hidden and textViewXk is shown; on or after release the button is
        // shown with a red background and white text, and textViewXk is hidden.
        if (movielist.getPlaydate() != null) {
            if (System.currentTimeMillis() < DateUtil.dateToMill(movielist.getPlaydate())){
                holder.textViewButton.setVisibility(View.GONE);
                holder.textViewXk.setVisibility(View.VISIBLE);
            } else {
                holder.textViewButton.setVisibility(View.VISIBLE);
                holder.textViewXk.setVisibility(View.GONE);
                holder.textViewButton.setBackgroundResource(R.drawable.bg_round_button_red8dp);
                holder.textViewButton.setText("购票");
                holder.textViewButton.setTextColor(0xffffffff);
            }
        }

         /*
        图片显示不出来给个默认图
         */
        if ("https://mobileimg.gewara.com/w96h128/img/default_movie.png".equals(movielist.getLogo())) {
            holder.imageviewMoviePic.setImageURI("");
        } else {
            // The logo URL gets "_300x300.jpg" appended, so ".../abc" is requested as
            // ".../abc_300x300.jpg".
            holder.imageviewMoviePic.setImageURI(Uri.parse(movielist.getLogo() + "_300x300." + "jpg"));
        }
        // Names longer than 9 characters are cut: a 12-character name shows its first 9 characters
        // followed by "...".
        if (movielist.getName() != null && movielist.getName().length() > 9) {
            holder.tvMovieName.setText(movielist.getName().substring(0, 9) + "...");
        } else {
            holder.tvMovieName.setText(movielist.getName());
        }

        if (movielist.getDirector() != null) {
            // A director longer than 12 characters shows its first 12 characters plus "...". A
            // null director leaves only the label prefix.
            if (movielist.getDirector().length() > 12) {
                holder.tvDirector.setText("导演:" + movielist.getDirector().substring(0, 12) + "...");
            } else {
                holder.tvDirector.setText("导演:" + movielist.getDirector());
            }
        } else {
            holder.tvDirector.setText("导演:");
        }

        if (movielist.getActors() != null) {
            // Actors are cut only when longer than 15 characters, and then to their first 12: a
            // 16-character list shows 12 characters plus "...".
            if (movielist.getActors().length() > 15) {
                holder.tvMainCharacter.setText("主演:" + movielist.getActors().substring(0, 12) + "...");
            } else {
                holder.tvMainCharacter.setText("主演:" + movielist.getActors());
            }
        } else {
            holder.tvMainCharacter.setText("主演:");
        }

        // The view is hidden when playdate is null, so the text set on the next line is not shown
        // in that case.
        holder.textViewPlaydate.setVisibility(movielist.getPlaydate() != null ? View.VISIBLE : View.GONE);
        holder.textViewPlaydate.setText(movielist.getPlaydate()+"上映");

        if (!TextUtils.isEmpty(movielist.getShowmark())) {
            holder.textViewEdition.setVisibility(View.VISIBLE);
            holder.textViewEdition.setText(movielist.getShowmark());
        } else {
            holder.textViewEdition.setVisibility(View.GONE);
        }

        // The rating is split at the dot into two views: "8.5" shows as "8." and "5", a whole "8"
        // as "8." and "0".
        if (!TextUtils.isEmpty(movielist.getRating())) {
            // split takes a regular expression, so the dot is escaped to match only a literal dot
            // rather than any character.
            String[] rating = movielist.getRating().split("\\.");
            holder.linearLayoutPoint.setVisibility(View.VISIBLE);
            holder.textViewPoint1.setText(rating[0]+".");
            holder.textViewPoint2.setText(rating.length > 1 ? rating[1] : "0");
        } else {
            holder.linearLayoutPoint.setVisibility(View.GONE);
        }

        holder.linearLayoutMovie.setOnClickListener(v -> {
            Log.d("movie","click " + movielist.getId());
            // Opening the detail screen depends on Utils.isFastClick(v) returning true, while the
            // log line runs on every click.
            if (Utils.isFastClick(v)) {
                MovieDetailActivity.luach(mContext, movielist.getId());
            }
        });

        // The isxiangkan flag picks the background and is also stored as the view's tag, so the
        // click handler reads the value bound here.
        holder.textViewXk.setBackgroundResource(movielist.getIsxiangkan() ? R.mipmap.icon_soon_xk_select : R.mipmap.icon_soon_xk_unselect);
        holder.textViewXk.setTag(movielist.getIsxiangkan());
        holder.textViewXk.setOnClickListener(v -> {
            // A true tag calls delAttention and a false tag calls addAttention. Both receive the
            // id parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException on
            // click.
            if ((boolean) v.getTag()) {
                //删除想看
                mShangYingSoonPresenter.delAttention(Integer.parseInt(movielist.getId()), "xiangkan", position);
            } else {
                //添加想看
                mShangYingSoonPresenter.addAttention(Integer.parseInt(movielist.getId()), "xiangkan", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces every item and redraws the whole list. newDatas must not be null, because addAll is
     * called on it.
     */
    public void refresh(List<MovieListDataEntity.Movielist> newDatas) {
        data.clear();
        data.addAll(newDatas);

        notifyDataSetChanged();
    }

    /**
     * Sets the flag on one item. The full notify rebinds every row, which updates that row's
     * textViewXk background and tag.
     */
    public void refreshXkState(int position, boolean state) {
        data.get(position).setIsxiangkan(state);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range. With 10 items and 5 new ones, the size becomes 15
     * and the range starts at 15 - 5 = 10 for 5 items. A null list is ignored.
     */
    public void addData(List<MovieListDataEntity.Movielist> newDatas) {
        if (newDatas != null) {
            int dataCount = newDatas.size();
            data.addAll(newDatas);
            notifyItemRangeInserted(getItemCount() - dataCount, dataCount);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through
     * ShangYingSoonAdapter$ViewHolder_ViewBinding, which looks up each view by the id in its
     * annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout_movie)
        LinearLayout linearLayoutMovie;
        @BindView(R.id.imageview_user_avatar)
        SimpleDraweeView imageviewMoviePic;
        @BindView(R.id.textView_movie_name)
        TextView tvMovieName;
        @BindView(R.id.textview_director)
        TextView tvDirector;
        @BindView(R.id.textview_main_character)
        TextView tvMainCharacter;
        @BindView(R.id.textView_edition)
        TextView textViewEdition;
        @BindView(R.id.textview_playdate)
        TextView textViewPlaydate;
        @BindView(R.id.linearLayout_point)
        LinearLayout linearLayoutPoint;
        @BindView(R.id.textView_point1)
        TextView textViewPoint1;
        @BindView(R.id.textView_point2)
        TextView textViewPoint2;
        @BindView(R.id.textView_button)
        TextView textViewButton;
        @BindView(R.id.textView_xiangkan)
        TextView textViewXk;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
