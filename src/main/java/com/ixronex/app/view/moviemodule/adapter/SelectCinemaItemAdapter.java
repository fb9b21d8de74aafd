/*
 * Lists cinemas for one movie. Each row shows the name, address, distance and a favourite marker.
 * Tapping a row opens CinemaDetailActivity with the cinema id, the stored movie id and the collect
 * data. That happens directly when the cinema's city code matches the configured city. Otherwise a
 * confirmation dialog naming the cinema's city comes first. The list is replaced by refresh,
 * emptied by clearData and extended by addData.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.view.moviemodule.CinemaDetailActivity;
import com.ixronex.app.widget.iosdiolog.MesIOSDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选座影院列表页面
 */

public class SelectCinemaItemAdapter extends RecyclerView.Adapter<SelectCinemaItemAdapter.ViewHolder> {

    /**
     * Created on the first tap on a cinema in another city and reused afterwards; its message and
     * both click handlers are set again on every tap.
     */
    MesIOSDialog dialog;
    List<CinemaDataEntity.Cinemalist> cinemalist = new ArrayList<>();
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    Context mContext;
    /**
     * Not used for display; it is only passed on to CinemaDetailActivity.
     */
    String movieId;

    public SelectCinemaItemAdapter(Context context, String movieid) {
        mContext = context;
        movieId = movieid;
    }

    @Override
    public SelectCinemaItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_view_cinemas, parent, false);
        return new SelectCinemaItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCinemaItemAdapter.ViewHolder holder, final int position) {
        // Names over 15 characters show their first 13 plus "..."; a null name skips the length
        // check and is passed to setText as is.
        if (cinemalist.get(position).getCinemaname() != null && (cinemalist.get(position).getCinemaname().length() > 15)) {
            holder.textViewName.setText(cinemalist.get(position).getCinemaname()
                    .substring(0, 13) + "...");
        } else {
            holder.textViewName.setText(cinemalist.get(position).getCinemaname());
        }
        // Addresses over 20 characters show their first 18 plus "...".
        if (cinemalist.get(position).getAddress() != null && (cinemalist.get(position).getAddress().length() > 20)) {
            holder.textViewAddress.setText(cinemalist.get(position).getAddress()
                    .substring(0, 18) + "...");
        } else {
            holder.textViewAddress.setText(cinemalist.get(position).getAddress());
        }
        // A distance of 0 leaves the text empty. Values over 1000 are divided by 1000 and shown
        // with two decimals, e.g. 1500 becomes "1.50km". Values from 1 to 1000 keep metres, so
        // 1000 shows "1000m".
        if (cinemalist.get(position).getDistance() != 0) {
            if (cinemalist.get(position).getDistance() > 1000) {
                double dis = cinemalist.get(position).getDistance() * 1.0 / 1000.0;
                DecimalFormat df = new DecimalFormat("#.00");
                holder.textViewDistance.setText(df.format(dis) + "km");
            } else {
                holder.textViewDistance.setText(cinemalist.get(position).getDistance() + "m");
            }
        } else {
            holder.textViewDistance.setText("");
        }

        // The favourite marker is visible only when the cinema's collect status is true.
        if (cinemalist.get(position).isCollectstatus()) {
            holder.ivFav.setVisibility(View.VISIBLE);
        } else {
            holder.ivFav.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The listener captures the bind-time position and reads cinemalist at that index when
            // tapped; the configured city code is the receiver of equals, so it must not be null.
            if (appConfigManger.getCityCode().equals(cinemalist.get(position).getCitycode())) {
                CinemaDetailActivity.luach(mContext, cinemalist.get(position).getId() + "", movieId,
                        cinemalist.get(position).getCollectid(), cinemalist.get(position).isCollectstatus());
            } else {
                if (dialog == null) {
                    dialog = new MesIOSDialog(mContext);
                }
                // The left button only dismisses the dialog. The right button dismisses it and
                // then opens the same detail screen as a same-city tap.
                dialog.setLeftText("取消");
                dialog.setRightText("确定");
                dialog.setMessage("当前选择影院在" + cinemalist.get(position).getCityname() + ",是否选择");
                dialog.setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        CinemaDetailActivity.luach(mContext, cinemalist.get(position).getId() + "",
                                movieId, cinemalist.get(position).getCollectid(), cinemalist.get(position).isCollectstatus());
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cinemalist.size();
    }

    /**
     * The raw List is copied in without checks, so callers must pass Cinemalist items, or
     * onBindViewHolder fails when it reads them.
     */
    public void refresh(List newDatas) {
        cinemalist.clear();
        cinemalist.addAll(newDatas);
        notifyDataSetChanged();
    }
    public void clearData() {
        cinemalist.clear();
        notifyDataSetChanged();
    }

    public void addData(List newDatas) {
        int size = newDatas.size();
        cinemalist.addAll(newDatas);
        // getItemCount already includes the new items, so the range starts at the old size, e.g.
        // 10 existing and 5 new rows give a start of 10 and a count of 5.
        notifyItemRangeInserted(getItemCount() - size, size);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fav)
        ImageView ivFav;
        @BindView(R.id.textView_cinema_address)
        TextView textViewAddress;
        @BindView(R.id.textView_cinema_distance)
        TextView textViewDistance;
        @BindView(R.id.textView_cinema_name)
        TextView textViewName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
