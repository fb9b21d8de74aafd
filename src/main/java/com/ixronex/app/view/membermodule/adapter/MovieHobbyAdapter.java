/*
 * Shows a fixed set of twelve movie genres, each a label with an image loaded from the app's
 * assets. The list is built once in the constructor by initData and nothing changes it afterwards.
 * onBindViewHolder just copies the label and parses the asset URI for the bound position.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MovieHobbyAdapter extends RecyclerView.Adapter<MovieHobbyAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the genres in the order initData adds them, which is also the display order.
     */
    private List<MovieHobbyBean> datas = new ArrayList<>();

    public MovieHobbyAdapter(Context context) {
        this.context = context;
        initData();
    }

    private void initData() {
        datas.add(new MovieHobbyBean("爱情", "asset:///romance_icon.png"));
        datas.add(new MovieHobbyBean("喜剧", "asset:///comedy_icon.png"));
        datas.add(new MovieHobbyBean("科幻", "asset:///sci_icon.png"));
        datas.add(new MovieHobbyBean("动作", "asset:///action_icon.png"));
        datas.add(new MovieHobbyBean("悬疑", "asset:///mystery_icon.png"));
        datas.add(new MovieHobbyBean("动画", "asset:///cartoon_icon.png"));
        datas.add(new MovieHobbyBean("青春", "asset:///young_icon.png"));
        datas.add(new MovieHobbyBean("推理", "asset:///reasoning_icon.png"));
        datas.add(new MovieHobbyBean("历史", "asset:///history_icon.png"));
        datas.add(new MovieHobbyBean("音乐", "asset:///music_icon.png"));
        datas.add(new MovieHobbyBean("恐怖", "asset:///terror_icon.png"));
        datas.add(new MovieHobbyBean("灾难", "asset:///disaster_icon.png"));
    }

    @Override
    public MovieHobbyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_movie_hobby, parent, false);
        return new MovieHobbyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieHobbyAdapter.ViewHolder holder, int position) {
        holder.movieKind.setText(datas.get(position).getMovieKind());
        holder.movieBg.setImageURI(Uri.parse(datas.get(position).getBgImg()));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The id equals the position, so the third genre has id 2. Because the list is fixed after
     * construction, a position always maps to the same genre.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_hobby)
        TextView movieKind;
        @BindView(R.id.imageview_movie_hobby)
        SimpleDraweeView movieBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner class holding a genre label and its asset URI string, so each instance also
     * keeps a reference to its adapter.
     */
    class MovieHobbyBean {
        String movieKind;
        String bgImg;

        public MovieHobbyBean(String movieKind, String bgImg) {
            this.movieKind = movieKind;
            this.bgImg = bgImg;
        }

        public String getMovieKind() {
            return movieKind;
        }

        public String getBgImg() {
            return bgImg;
        }
    }


}
