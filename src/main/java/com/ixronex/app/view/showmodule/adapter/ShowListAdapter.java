/*
 * Shows a paged list of shows, one row each. refresh replaces the rows, clearData empties them,
 * and addData appends a page while announcing only the new range. Each bind fills the poster,
 * name, date range, venue, a status badge and the lowest price. A tap on a row opens
 * ShowDetailActivity with that show's id.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 演出
 */

public class ShowListAdapter extends RecyclerView.Adapter<ShowListAdapter.ViewHolder> {

    private Context mContext;

    private List<ShowListEntity.Dramalist> data = new ArrayList<>();

    public ShowListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context; attachToRoot false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShowListEntity.Dramalist dramalist = data.get(position);
        // A logo equal to this one fixed placeholder URL is not loaded: an empty URI is set, so
        // the row shows no image. Any other value is parsed and loaded.
        if (("https://mobileimg.gewara.com/w96h128/img/default_movie.png").equals(dramalist.getLogo())) {
            holder.ivShowPic.setImageURI("");
        } else {
            holder.ivShowPic.setImageURI(Uri.parse(dramalist.getLogo()));
        }
        holder.tvShowName.setText(dramalist.getName());
        // Dates are reformatted through DateUtil. With a start and an end date the text is
        // "start-end", and with only a start date it is just the start. Without a start date the
        // end date is ignored and the text is cleared, so a recycled row shows no stale date.
        if (!TextUtils.isEmpty(dramalist.getStartdate())) {
            String startTime = DateUtil.formatDate(DateUtil.parseDate(dramalist.getStartdate()));
            if (!TextUtils.isEmpty(dramalist.getEnddate())) {
                String endTime = DateUtil.formatDate(DateUtil.parseDate(dramalist.getEnddate()));
                holder.tvShowTime.setText(startTime + "-" + endTime);
            } else {
                holder.tvShowTime.setText(startTime);
            }
        } else {
            holder.tvShowTime.setText("");
        }
        // The venue line is removed with GONE when empty, so it takes no space.
        if (!TextUtils.isEmpty(dramalist.getVenue())) {
            holder.tvShowAddress.setText(dramalist.getVenue());
            holder.tvShowAddress.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowAddress.setVisibility(View.GONE);
        }
        // getStatus must not return null here, because contains is called on it. A status
        // containing 预售 (presale) gets the yellow badge, and any other status gets the red one.
        final String status = dramalist.getStatus();
        if (status.contains("预售")) {
            holder.tvShowStatus.setBackgroundResource(R.drawable.bg_round_button_yellow15dp);
        } else {
            holder.tvShowStatus.setBackgroundResource(R.drawable.bg_round_button_red15dp);
        }
        holder.tvShowStatus.setText(status);
        if (!TextUtils.isEmpty(dramalist.getLowprice())) {
            // Every 起 is removed from the price, so "80起" shows as 80. The second price view is
            // shown and hidden together with the price.
            String pirce = dramalist.getLowprice().replaceAll("起", "");
            holder.tvShowPrice.setText(pirce);
            holder.tvShowPrice.setVisibility(View.VISIBLE);
            holder.tvShowPrice2.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowPrice.setVisibility(View.GONE);
            holder.tvShowPrice2.setVisibility(View.GONE);
        }

        // The captured row item supplies the id passed to ShowDetailActivity.luach along with the
        // adapter's context.
        holder.linearLayoutShow.setOnClickListener(v ->{
            ShowDetailActivity.luach(mContext, dramalist.getId());
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies newDatas into the owned list and redraws every row; it must not be null.
     */
    public void refresh(List<ShowListEntity.Dramalist> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * start must be read before addAll. Only the appended range is announced, so existing rows
     * keep their views: with 20 rows and 10 new items, positions 20 through 29 are inserted.
     */
    public void addData(List<ShowListEntity.Dramalist> newDatas) {
        int size = newDatas.size();
        int start = data.size();
        data.addAll(newDatas);
        notifyItemRangeInserted(start, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLayout_show)
        LinearLayout linearLayoutShow;
        @BindView(R.id.imageview_user_avatar)
        SimpleDraweeView ivShowPic;
        @BindView(R.id.textView_show_name)
        TextView tvShowName;
        @BindView(R.id.textview_time)
        TextView tvShowTime;
        @BindView(R.id.textview_address)
        TextView tvShowAddress;
        @BindView(R.id.textView_status)
        TextView tvShowStatus;
        @BindView(R.id.textView_price)
        TextView tvShowPrice;
        @BindView(R.id.textView_price2)
        TextView tvShowPrice2;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
