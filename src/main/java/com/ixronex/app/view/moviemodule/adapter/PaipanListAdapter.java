/*
 * Lists the show times of one movie, one row per showing. Each row shows the start time, the
 * edition, a price in yuan made from a cent string, an end time worked out from the movie
 * duration, and the hall name. Its buy button and the whole row get a listener that either shows a
 * "too close to start" toast or opens the seat-selection screen, depending on isexpired. refresh
 * replaces the rows and the duration together, and clesr empties both. setMoveItem must be called
 * before a non-expired row is tapped, because that listener reads the movie's logo.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.moviemodule.MovieSeatTablePxActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PaipanListAdapter extends RecyclerView.Adapter<PaipanListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: refresh copies entries in, so later changes to the caller's list do
     * not reach it.
     */
    private List<MovieOrderListDataEntity.MovieOrderlist> data = new ArrayList<>();
    /**
     * Null until setMoveItem is called. A tap on a non-expired row dereferences it.
     */
    private MovieListDataEntity.Movielist moveItem;
    private String moviePlayData;
    /**
     * Expected in the form "120分钟". If it is null or empty, the end-time view is hidden.
     */
    private String duration;

    public PaipanListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_paipian_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final MovieOrderListDataEntity.MovieOrderlist item = data.get(i);
        viewHolder.tvStartTime.setText(DateUtil.parseHourMin(item.getPlaytime()));
        // Editions longer than five characters keep their first four plus "...", so "IMAX 3D"
        // shows as "IMAX...". A five-character edition shows in full. The leading spaces are for
        // display.
        if (item.getEdition().length() > 5) {
            viewHolder.tvLaunage.setText("    " + item.getEdition().substring(0, 4) + "...");
        } else {
            viewHolder.tvLaunage.setText("    " + item.getEdition());
        }
        // 价格以分为单位
        if (item.getAreaMinprice() != null) {
            // The area minimum price takes precedence and gets the "起" suffix. "0.##" drops
            // trailing zeros: "3550" shows as 35.5 and "3500" as 35. If both prices are null, the
            // price text is cleared.
            Double moviePirce = Double.parseDouble(item.getAreaMinprice());
            DecimalFormat df = new DecimalFormat("0.##");
            String money = df.format(moviePirce / 100);
            viewHolder.tvPrice.setText(money + "起");
        } else if (item.getPrice() != null) {
            Double moviePirce = Double.parseDouble(item.getPrice());
            DecimalFormat df = new DecimalFormat("0.##");
            String money = df.format(moviePirce / 100);
            viewHolder.tvPrice.setText("" + money);
        } else {
            viewHolder.tvPrice.setText("");
        }
        if (TextUtils.isEmpty(duration)) {
            // INVISIBLE rather than GONE, so the row keeps its layout when there is no duration.
            viewHolder.tvEndTime.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvEndTime.setVisibility(View.VISIBLE);
            String du = duration;
            // "120分钟" becomes "120", which is parsed to 120 minutes. Any other non-digit text left
            // in the string makes parseInt throw.
            du = du.replace("分钟", "");
            viewHolder.tvEndTime.setText(DateUtil.parseEndTime(item.getPlaytime(), Integer.parseInt(du)) + "散场");
        }
        viewHolder.tvRoomname.setText("    " + item.getRoomname());
        // Both branches set the button background and both listeners, so a recycled holder never
        // keeps the state of an earlier row.
        if (item.isexpired()) {
            viewHolder.tvBuyTicket.setBackgroundResource(R.color.gray_view);
            viewHolder.tvBuyTicket.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvBuyTicket.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    ToastUtils.showToast(mContext, "临近开场,停止购票");
                }
            });
            viewHolder.reLayoutMovie.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    ToastUtils.showToast(mContext, "临近开场,停止购票");
                }
            });
        } else {
            viewHolder.tvBuyTicket.setBackgroundResource(R.drawable.bg_round_button_red8dp);
            viewHolder.tvBuyTicket.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvBuyTicket.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    // The listener captures this row's item, so the seat screen gets the id,
                    // section and area price of the tapped showing.
                    MovieSeatTablePxActivity.luach(mContext, item.getId(), item.getSectionid(), item.getAreaPrice(), moveItem.getLogo());
                }
            });
            viewHolder.reLayoutMovie.setOnClickListener(v -> {
                if (Utils.isFastClick(v)) {
                    MovieSeatTablePxActivity.luach(mContext, item.getId(), item.getSectionid(), item.getAreaPrice(), moveItem.getLogo());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One duration applies to every row. notifyDataSetChanged rebinds all rows, which also
     * recomputes each end time.
     */
    public void refresh(List<MovieOrderListDataEntity.MovieOrderlist> newDatas, String duration) {
        data.clear();
        data.addAll(newDatas);
        this.duration = duration;
        notifyDataSetChanged();
    }

    public void setMoveItem(MovieListDataEntity.Movielist moveItem) {
        this.moveItem = moveItem;
    }

    public void clesr() {
        data.clear();
        // Setting duration to empty hides the end time for rows added later, unless refresh
        // supplies a new duration.
        this.duration = "";
        notifyDataSetChanged();
    }

    public void setPlayData(String moviePlayData) {
        this.moviePlayData = moviePlayData;
    }

    /**
     * The fields are package-private so that the generated binding class in this package can
     * assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_start_time)
        TextView tvStartTime;//开场时间
        @BindView(R.id.textview_launage)
        TextView tvLaunage;//语言
        @BindView(R.id.textview_price)
        TextView tvPrice;//最低价
        @BindView(R.id.textview_end_time)
        TextView tvEndTime;//散场时间
        @BindView(R.id.textview_roomname)
        TextView tvRoomname;//影厢名
        @BindView(R.id.textView_buy_ticket)
        TextView tvBuyTicket;//购票按钮
        @BindView(R.id.linearLayout_movie)
        RelativeLayout reLayoutMovie;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class. They are null until
            // this call returns.
            ButterKnife.bind(this, view);
        }


    }
}
