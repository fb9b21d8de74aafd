/*
 * Shows a list of image URLs as thumbnails, and a tap on one opens ShowBigPicAc at that index with
 * the whole list. refresh copies a non-empty list into urlList and redraws. onBindViewHolder then
 * requests a 600x600 variant of each URL.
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

import com.ixronex.app.R;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.widget.bigpic.ShowBigPicAc;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TrailersAdapter extends RecyclerView.Adapter<TrailersAdapter.ViewHolder> {
    private ArrayList<String> urlList = new ArrayList<>();
    private Context context;

    public TrailersAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trailers, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Empty entries clear both the image and the listener, so a recycled holder does not keep
        // a previous row's picture or click action.
        if (!TextUtils.isEmpty(urlList.get(position))) {
            // "_600x600.jpg" is appended to each URL before ImageUtils.getUri turns it into a Uri.
            Uri uri = ImageUtils.getUri(urlList.get(position) + "_600x600." + "jpg");
            holder.sdvImage.setImageURI(uri);
            holder.sdvImage.setOnClickListener(v -> ShowBigPicAc.luach(context, position, urlList));
        } else {
            holder.sdvImage.setImageURI((Uri) null);
            holder.sdvImage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView sdvImage;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_img);
        }
    }

    /**
     * A null or empty list is ignored, so the current thumbnails stay on screen and refresh cannot
     * empty the adapter.
     */
    public void refresh(ArrayList<String> dataList) {
        if (dataList != null && dataList.size() > 0) {
            urlList.clear();
            urlList.addAll(dataList);
            notifyDataSetChanged();
        }
    }
}
