/*
 * Lists the price tiers of one show session in a RecyclerView, one row per tier. initData replaces
 * the rows and redraws them. onBindViewHolder formats the deal and face prices, shows stock and
 * optional seat info, and fills a flow layout with tags split from a comma string. A tap on the
 * row opens a ShowSessionDialog offering ticket counts split from another comma string.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.content.Context;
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
import com.ixronex.app.model.entity.ShowDetailEntity;
import com.ixronex.app.model.entity.ShowPlayItemEntity;
import com.ixronex.app.widget.ShowSessionDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShowDetailItemAdapter extends RecyclerView.Adapter<ShowDetailItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list: initData copies elements into it, so later changes to the
     * caller's list reach the screen only through another initData call.
     */
    private List<ShowPlayItemEntity.Itemlist.Pricelist> data = new ArrayList<>();
    private ShowPlayItemEntity showPlayItemEntity;
    private ShowDetailEntity showDetailEntity;
    private int timePos = 0;


    public ShowDetailItemAdapter(Context ctx) {
        this.mContext = ctx;
    }

    public void setShowPlayItemEntity(ShowPlayItemEntity showPlayItemEntity) {
        this.showPlayItemEntity = showPlayItemEntity;
    }

    public void setShowDetailEntity(ShowDetailEntity showDetailEntity) {
        this.showDetailEntity = showDetailEntity;
    }

    public void setTimePos(int timePos) {
        this.timePos = timePos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; attachToRoot false leaves adding the row to the
        // RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_view_showdetail, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShowPlayItemEntity.Itemlist.Pricelist pricelist = data.get(position);

        // Both prices arrive as strings, and parseDouble throws on text that is not a number. The
        // pattern 0.## drops trailing zeros and keeps at most two decimals: "120.00" shows as 120,
        // "99.50" as 99.5, "12.346" as 12.35.
        Double deal = Double.parseDouble(pricelist.getDealprice());
        DecimalFormat df = new DecimalFormat("0.##");
        final String dealPrice = df.format(deal);
        holder.textViewDealPrice.setText(dealPrice);

        Double face = Double.parseDouble(pricelist.getFaceprice());
        String facePrice = df.format(face);
        holder.textViewFacePrice.setText("票面价:" + facePrice);

        holder.textViewQuantity.setText("库存  " + pricelist.getQuantity());
        // Rows are recycled, so both branches set visibility explicitly. The divider view becomes
        // INVISIBLE, not GONE, so it keeps its space when a tier has no seat info.
        if (TextUtils.isEmpty(pricelist.getSeatinfo())) {
            holder.textViewSeatInfo.setVisibility(View.GONE);
            holder.view.setVisibility(View.INVISIBLE);
        } else {
            holder.textViewSeatInfo.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.textViewSeatInfo.setText(pricelist.getSeatinfo());
        }
        //各种主题标签
        List<String> marks = Arrays.asList(pricelist.getMark().split(","));
        // The mark string is split on commas: "a,b" gives two tags, while an empty mark gives one
        // empty tag, because splitting an empty string yields a single empty element.
        TagAdapter<String> mGoodstypeAdapter = new TagAdapter<String>(marks) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // A new TextView is inflated for each tag. This position parameter shadows the row
                // position and indexes into marks.
                TextView textViewMark = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_view_tags_mark, parent, false);
                textViewMark.setText(marks.get(position));
                return textViewMark;
            }

        };
        // A fresh tag adapter is set on every bind, which replaces the tags a recycled row showed
        // for its previous tier.
        holder.tagFlowLayout.setAdapter(mGoodstypeAdapter);
        // Split like the tags and captured for the click lambda: "1,2,4" gives the choices 1, 2
        // and 4.
        final List<String> ticketnums = Arrays.asList(pricelist.getChoose_ticketnum().split(","));
        // The listener is replaced on every bind, so a tap always uses the ticket counts of the
        // tier now shown in this row.
        holder.linearLayout.setOnClickListener(v -> {
            ShowSessionDialog showCountDialog = new ShowSessionDialog(mContext, new ShowSessionDialog.DialogCallBackListener() {
                @Override
                public void callBack(int pos) {
                }
            });
            showCountDialog.show(ticketnums);
        });
    }

    /**
     * Replaces every row and redraws the whole list. newData must not be null.
     */
    public void initData(List<ShowPlayItemEntity.Itemlist.Pricelist> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_showdetail_faceprice)
        TextView textViewFacePrice;
        @BindView(R.id.textView_showdetail_dealprice)
        TextView textViewDealPrice;
        @BindView(R.id.textView_showdetail_quantity)
        TextView textViewQuantity;
        @BindView(R.id.flowlayout_mark)
        TagFlowLayout tagFlowLayout;
        @BindView(R.id.textView_showdetail_seatinfo)
        TextView textViewSeatInfo;
        @BindView(R.id.view_showdetail)
        View view;
        @BindView(R.id.linearLayout_showdetail)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
