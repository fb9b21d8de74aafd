/*
 * Lists paid orders of two kinds, movie tickets with type "M" and goods with type "G". Both fill
 * one shared row layout in different ways, and each opens its matching detail screen with the
 * trade number when tapped. refresh replaces the list, clearData empties it and addData appends to
 * it, each followed by a full notifyDataSetChanged. getItem returns the order at a position.
 */
package com.ixronex.app.view.membermodule.adapter;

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
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.ixronex.app.view.membermodule.GoodsOrderDetailActivity;
import com.ixronex.app.view.membermodule.MovieOrderDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MovieOrderItemAdapter extends RecyclerView.Adapter<MovieOrderItemAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PayOrderEntity.Orders> orders = new ArrayList<>();

    public MovieOrderItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_movie_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // This local shadows the field of the same name, and the click lambdas capture it, so each
        // row opens the order it was bound to.
        final PayOrderEntity.Orders orders = this.orders.get(position);
        if ("M".equals(orders.getOrdertype())) {

            // Titles longer than 11 characters are cut to 10 plus "...". An empty or null name
            // skips the cut and is set as is.
            if (!TextUtils.isEmpty(this.orders.get(position).getName()) && this.orders.get(position).getName().length() > 11) {
                holder.textViewTitle.setText(orders.getName().substring(0, 10) + "...");
            } else {
                holder.textViewTitle.setText(orders.getName());
            }
            holder.textViewTime.setText(orders.getScreening());
            holder.textViewPlace.setText(orders.getCinema());
            holder.textViewSit.setText(orders.getSeat());
            holder.textViewMoney.setText(orders.getAmount());
            holder.textViewOrder.setText("订单编号：" + orders.getTradeno());
            if (!TextUtils.isEmpty(orders.getLogo())) {
                // The Uri's string form is concatenated with the size suffix, so the String
                // overload of setImageURI is used.
                holder.simpleDraweeView.setImageURI(Uri.parse(orders.getLogo()) + "_300x300.jpg");
            } else {
                // The cast picks the Uri overload, and null clears any image left from a recycled
                // row.
                holder.simpleDraweeView.setImageURI((Uri) null);
            }
            // Status "S" and "P" each get their own label in R.color.checked. Any other non-empty
            // code gets a failure label in R.color.colorPrimary. An empty or null status shows a
            // payment-complete label in R.color.checked.
            if (!TextUtils.isEmpty(orders.getOrderstatus())) {
                String status = orders.getOrderstatus();
                if (status.equals("S")) {
                    holder.textViewOrderStatus.setText("出票成功");
                    holder.textViewOrderStatus.setTextColor(mContext.getResources().getColor(R.color.checked));
                } else if (status.equals("P")) {
                    holder.textViewOrderStatus.setText("正在出票...");
                    holder.textViewOrderStatus.setTextColor(mContext.getResources().getColor(R.color.checked));
                } else {
                    holder.textViewOrderStatus.setText("出票失败");
                    holder.textViewOrderStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            } else {
                holder.textViewOrderStatus.setText("支付完成");
                holder.textViewOrderStatus.setTextColor(mContext.getResources().getColor(R.color.checked));
            }
            holder.viewOrderItem.setOnClickListener(view -> MovieOrderDetailActivity.luach(mContext, orders.getTradeno()));
        } else if ("G".equals(orders.getOrdertype())) {//商品订单
            holder.textViewTitle.setText(orders.getOrdertitle());
            holder.textViewTitle.setMaxLines(1);
            holder.textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.textViewTime.setText("有效期至: " + orders.getExpirydate());
            holder.textViewPlace.setText(orders.getSubtitle());
            holder.textViewSit.setText("");
            holder.textViewOrderStatus.setText("");
            holder.textViewMoney.setText(orders.getAmount());
            holder.textViewOrder.setText("订单编号：" + orders.getTradeno());
            if (!TextUtils.isEmpty(orders.getLogo())) {
                // Goods logos are relative paths prefixed with AppConstant.IMAGE_RES, unlike movie
                // logos, which get a size suffix.
                holder.simpleDraweeView.setImageURI(AppConstant.IMAGE_RES + orders.getLogo());
            } else {
                holder.simpleDraweeView.setImageURI((Uri) null);
            }
            holder.viewOrderItem.setOnClickListener(view -> GoodsOrderDetailActivity.luach(mContext, orders.getTradeno()));

        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_order_item)
        LinearLayout viewOrderItem;
        @BindView(R.id.textView_needpay_title)
        TextView textViewTitle;
        @BindView(R.id.textView_needpay_time)
        TextView textViewTime;
        @BindView(R.id.textView_needpay_place)
        TextView textViewPlace;
        @BindView(R.id.textView_needpay_sit)
        TextView textViewSit;
        @BindView(R.id.textView_needpay_money)
        TextView textViewMoney;
        @BindView(R.id.textView_orderstatus)
        TextView textViewOrderStatus;
        @BindView(R.id.textView_movie_order)
        TextView textViewOrder;
        @BindView(R.id.simpleDraweeView_pay)
        SimpleDraweeView simpleDraweeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This replaces the list even when newDatas is empty. newDatas must not be null, because
     * ArrayList.addAll throws on null after the old orders are already cleared.
     */
    public void refresh(List newDatas) {
        orders.clear();
        orders.addAll(newDatas);
        notifyDataSetChanged();
    }

    public void clearData() {
        orders.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row instead of announcing only the inserted range.
     */
    public void addData(List newDatas) {
        orders.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus 1.
     */
    public PayOrderEntity.Orders getItem(int position) {
        PayOrderEntity.Orders order = orders.get(position);
        return order;
    }

}
