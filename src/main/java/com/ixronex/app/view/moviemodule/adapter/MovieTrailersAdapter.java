/*
 * Shows a list of image URL strings as thumbnails, each one third of the screen width wide and
 * taller than it is wide. Tapping a thumbnail opens ShowBigPicAc with that position and the whole
 * list. The list passed to the constructor is used directly, so it drives both the item count and
 * each bind.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixronex.app.R;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.widget.bigpic.ShowBigPicAc;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MovieTrailersAdapter extends RecyclerView.Adapter<MovieTrailersAdapter.ViewHolder> {

    /**
     * Held by reference, so any change to the caller's list must be followed by a notify call on
     * this adapter.
     */
    private ArrayList<String> movieTrailers;
    private Context context;

    public MovieTrailersAdapter(Context context, ArrayList<String> movieTrailers) {
        this.context = context;
        this.movieTrailers = movieTrailers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_trailers_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // An empty entry is reset to its inflated size, with no image or click listener.
        if (!TextUtils.isEmpty(movieTrailers.get(i))) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); //新建图片控件的布局参数
            // Example: a 1080-pixel screen gives 1080 / 3 - 24 = 336 wide, and the next line gives
            // 336 / 0.9 = 373.3, truncated to 373 tall.
            linearParams.width = ScreenUtils.getScreenWidth() / 3 - 24;// 每行三张图
            linearParams.height = (int) (linearParams.width / 0.9);
            viewHolder.sdvImage.setLayoutParams(linearParams); //使设置好的布局参数应用到图片控件
            viewHolder.sdvImage.setImageURI(ImageUtils.getUri(movieTrailers.get(i)));
            // The lambda captures the bound position i, so a stale listener on a moved item would
            // open the wrong index until the item is rebound.
            viewHolder.sdvImage.setOnClickListener(v -> {
                ShowBigPicAc.luach(context, i, movieTrailers);
            });

        } else {
            // A recycled holder may still carry the sized params from an earlier non-empty entry,
            // so the params saved at creation are put back.
            viewHolder.sdvImage.setLayoutParams(viewHolder.defaultParams);
            viewHolder.sdvImage.setImageURI((Uri) null);
            viewHolder.sdvImage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return movieTrailers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView sdvImage;
        private ViewGroup.LayoutParams defaultParams;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvImage = itemView.findViewById(R.id.sdv_img);
            // Read straight after inflation, before any bind replaces them, so they keep the
            // layout file's size.
            defaultParams = sdvImage.getLayoutParams();
        }
    }
}
