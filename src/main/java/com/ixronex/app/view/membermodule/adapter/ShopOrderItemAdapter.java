/*
 * Shows a list of shop orders in a RecyclerView, one PayOrderEntity.Orders per row, using the
 * item_view_show_order layout. The adapter owns the list, and callers change it only through
 * refresh, addData and clearData, each of which redraws every row with notifyDataSetChanged.
 * onBindViewHolder reads the order at a position and fills the holder's views, hiding optional
 * lines when their value is empty or zero and mapping a one-letter status code to a label.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderItemAdapter extends RecyclerView.Adapter<ShopOrderItemAdapter.ViewHolder> {

    /**
     * Backing list; getItemCount, getItem and onBindViewHolder all index it directly, so adapter
     * positions are indexes into it.
     */
    private ArrayList<PayOrderEntity.Orders> orders = new ArrayList<>();
    private Context mContext;
    private DecimalFormat format;

    public ShopOrderItemAdapter(Context context) {
        // The pattern 0.## keeps at most two decimals and drops trailing zeros, so 12.50 prints as
        // 12.5 and 12.00 as 12.
        format = new DecimalFormat("0.##");
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A null entry is skipped, so the holder keeps the text and visibility from its last bind.
        if (orders.get(position) != null) {
            holder.textViewTitle.setText(orders.get(position).getOrdertitle());
            holder.textViewOrder.setText("订单编号：" + orders.get(position).getTradeno());
            // Passing a null Uri when there is no logo clears the image, so a reused row does not
            // keep the previous order's picture.
            if (!TextUtils.isEmpty(orders.get(position).getLogo())) {
                holder.simpleDraweeView.setImageURI(Uri.parse(orders.get(position).getLogo()));
            } else {
                holder.simpleDraweeView.setImageURI((Uri) null);
            }

            // Each optional line sets VISIBLE and GONE explicitly because holders are reused;
            // setting only one state would leave a line hidden after the row once showed an item
            // without a value.
            if (TextUtils.isEmpty(orders.get(position).getSkuName()))
                holder.textViewTime.setVisibility(View.GONE);
            else {
                holder.textViewTime.setVisibility(View.VISIBLE);
                holder.textViewTime.setText(orders.get(position).getSkuName());
            }
            // A quantity of 0 hides the count line; a quantity of 3 shows as x3.
            if (orders.get(position).getQuantity() == 0)
                holder.textViewSeat.setVisibility(View.GONE);
            else {
                holder.textViewSeat.setVisibility(View.VISIBLE);
                holder.textViewSeat.setText("x" + orders.get(position).getQuantity());
            }
            if (TextUtils.isEmpty(orders.get(position).getReceivingstyledesc()))
                holder.textViewReceivingstyledesc.setVisibility(View.GONE);
            else {
                holder.textViewReceivingstyledesc.setVisibility(View.VISIBLE);
                holder.textViewReceivingstyledesc.setText(orders.get(position).getReceivingstyledesc());
            }
            // The 元 suffix is removed before parsing: "25.50元" becomes "25.50" and prints as 25.5;
            // text that is still not a number makes parseDouble throw NumberFormatException.
            String amount = orders.get(position).getAmount().replace("元","");
            holder.textViewMoney.setText("" + format.format(Double.parseDouble(amount)));
            String status = orders.get(position).getOrderstatus();
            // Only P, S, R and D have their own labels; any other code falls through to the
            // shipped label in the else branch.
            if (status.equals("P")) {
                holder.textViewOrderStatus.setText("已付款");
            } else if (status.equals("S")) {
                holder.textViewOrderStatus.setText("订单完成");
            } else if (status.equals("R")) {
                holder.textViewOrderStatus.setText("退款");
            } else if (status.equals("D")) {
                holder.textViewOrderStatus.setText("等待发货");
            } else {
                //已发货状态
                holder.textViewOrderStatus.setText("已发货");
            }

        }

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Replaces the whole list with newDatas and redraws every row.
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
     * Appends after the existing orders and redraws every row, not only the inserted range.
     */
    public void addData(List newDatas) {
        orders.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public PayOrderEntity.Orders getItem(int position) {
        PayOrderEntity.Orders order = orders.get(position);
        return order;
    }

    /**
     * Fields are package-visible so the binding class in this package can assign and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_showorder_title)
        TextView textViewTitle;
        @BindView(R.id.textView_showorder_time)
        TextView textViewTime;
        @BindView(R.id.textView_showorder_seat)
        TextView textViewSeat;
        @BindView(R.id.textView_showorder_receivingstyledesc)
        TextView textViewReceivingstyledesc;
        @BindView(R.id.textView_showorder_money)
        TextView textViewMoney;
        @BindView(R.id.textView_orderstatus)
        TextView textViewOrderStatus;
        @BindView(R.id.textView_show_order)
        TextView textViewOrder;
        @BindView(R.id.simpleDraweeView_pay)
        SimpleDraweeView simpleDraweeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills every annotated field from itemView, and onBindViewHolder relies on
            // all of them being set.
            ButterKnife.bind(this, itemView);
        }
    }


}
