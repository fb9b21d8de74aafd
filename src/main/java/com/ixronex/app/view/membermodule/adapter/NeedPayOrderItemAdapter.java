/*
 * Shows the buy items of a pending-payment order in a RecyclerView, one inflated row per item.
 * refresh replaces the adapter's own list and triggers a full redraw. onBindViewHolder then reads
 * the item at each position and fills that row's image, title, SKU name, price and quantity. Rows
 * are recycled, so each text it fills is also reset, or the view hidden, when the value is empty.
 */
package com.ixronex.app.view.membermodule.adapter;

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
import com.ixronex.app.model.entity.NeedPayEntity;
import com.ixronex.app.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NeedPayOrderItemAdapter extends RecyclerView.Adapter<NeedPayOrderItemAdapter.ViewHolder> {

    /**
     * Adapter-owned copy of the items. getItemCount and onBindViewHolder both read it, and only
     * refresh changes it.
     */
    private ArrayList<NeedPayEntity.Order.BuyItem> buyItems = new ArrayList<>();
    private Context mContext;
    private DecimalFormat format = new DecimalFormat("0.##");


    public NeedPayOrderItemAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the row XML's layout params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_needpay_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NeedPayEntity.Order.BuyItem buyItem = buyItems.get(position);
        holder.simpleDraweeView.setImageURI(ImageUtils.getUri(buyItem.getLogo()));
        if (!TextUtils.isEmpty(buyItem.getProductName())) {
            holder.textViewTitle.setText(buyItem.getProductName());
        } else {
            // Clearing explicitly stops a recycled row from showing the previous item's title.
            holder.textViewTitle.setText("");
        }
        if (!TextUtils.isEmpty(buyItem.getSkuName())) {
            holder.textViewTime.setText(buyItem.getSkuName());
        } else {
            holder.textViewTime.setText("");
        }
        // The price is hidden when empty. The VISIBLE call is needed because a recycled row may
        // have been set to GONE earlier.
        if (!TextUtils.isEmpty(buyItem.getPrice())) {
            holder.textViewNeedpayPrice.setVisibility(View.VISIBLE);
            // A price of "12.5" is shown as " 12.5", with a leading space.
            holder.textViewNeedpayPrice.setText(String.format(" %s", buyItem.getPrice()));
        } else {
            holder.textViewNeedpayPrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buyItem.getQty())) {
            // A quantity of "3" is shown as "x3".
            holder.tvQty.setText(String.format("x%s", buyItem.getQty()));
        } else {
            holder.tvQty.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return buyItems.size();
    }

    /**
     * Copies the elements into buyItems, so later edits to the caller's list are not seen until
     * the next refresh. A null argument makes addAll throw NullPointerException.
     */
    public void refresh(ArrayList<NeedPayEntity.Order.BuyItem> newDatas) {
        buyItems.clear();
        buyItems.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_needpay_title)
        TextView textViewTitle;
        @BindView(R.id.textView_needpay_time)
        TextView textViewTime;
        @BindView(R.id.textView_needpay_place)
        TextView textViewPlace;
        @BindView(R.id.textView_needpay_sit)
        TextView textViewSit;
        @BindView(R.id.simpleDraweeView_needpay)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tv_face)
        TextView tvFace;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.textView_needpay_express)
        TextView textViewExpress;
        @BindView(R.id.textView_needpay_price)
        TextView textViewNeedpayPrice;
        @BindView(R.id.ll_needpay)
        LinearLayout llNeedPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
