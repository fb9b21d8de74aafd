/*
 * Lists orders in a RecyclerView, one PayOrderEntity.Orders per row, with face price, deal price,
 * quantity, paid amount and an optional express block. The adapter owns the order list; refresh,
 * addData and clearData change it and redraw every row. onBindViewHolder fills each row and picks
 * the status label from the order's status code and whether it has an express name. A tap on the
 * express block opens ExpressDetailActivity for that order's trade number, using the Context given
 * to the constructor.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.ixronex.app.model.entity.PayOrderEntity;
import com.ixronex.app.view.showmodule.ExpressDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowOrderItemAdapter extends RecyclerView.Adapter<ShowOrderItemAdapter.ViewHolder> {

    /**
     * Positions passed to onBindViewHolder and getItem index this list.
     */
    private ArrayList<PayOrderEntity.Orders> orders = new ArrayList<>();
    /**
     * Used to launch the express detail screen from a row's click listener.
     */
    private Context mContext;
    private DecimalFormat format;

    public ShowOrderItemAdapter(Context context) {
        // 0.## keeps at most two decimals and drops trailing zeros, so 80.00 prints as 80 and
        // 99.50 as 99.5.
        format = new DecimalFormat("0.##");
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_show_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (orders.get(position) != null) {
            holder.textViewTitle.setText(orders.get(position).getOrdertitle());
            holder.textViewOrder.setText("订单编号：" + orders.get(position).getTradeno());
            // A null Uri clears the picture so a reused row does not keep the previous order's
            // logo.
            if (!TextUtils.isEmpty(orders.get(position).getLogo())) {
                holder.simpleDraweeView.setImageURI(Uri.parse(orders.get(position).getLogo()));
            } else {
                holder.simpleDraweeView.setImageURI((Uri) null);
            }
            // Play time is set on every bind and never hidden, unlike the seat and delivery lines
            // below.
            holder.textViewTime.setText(orders.get(position).getPlaytime());
            // Seat is shown or hidden on every bind because the holder may carry the previous
            // row's visibility.
            if (TextUtils.isEmpty(orders.get(position).getSeatdesc()))
                holder.textViewSeat.setVisibility(View.GONE);
            else {
                holder.textViewSeat.setVisibility(View.VISIBLE);
                holder.textViewSeat.setText(orders.get(position).getSeatdesc());
            }
            if (TextUtils.isEmpty(orders.get(position).getReceivingstyledesc()))
                holder.textViewReceivingstyledesc.setVisibility(View.GONE);
            else {
                holder.textViewReceivingstyledesc.setVisibility(View.VISIBLE);
                holder.textViewReceivingstyledesc.setText(orders.get(position).getReceivingstyledesc());
            }
            // With faceprice "80" and quantity 2 this reads 80元票面x2张; faceprice must parse as a
            // number or parseDouble throws.
            holder.textViewFaceprice.setText(format.format(Double.parseDouble(orders.get(position).getFaceprice())) + "元票面x" + orders.get(position).getQuantity() + "张");
            // The 元 suffix is stripped before parsing, so "160.00元" prints as 160.
            String amount = orders.get(position).getAmount().replace("元","");
            holder.textViewMoney.setText("" + format.format(Double.parseDouble(amount)));
            // Same shape with dealprice: "75.50" and quantity 2 give 售价：75.5元x2张.
            holder.tvCount.setText("售价：" + format.format(Double.parseDouble(orders.get(position).getDealprice())) + "元x" + orders.get(position).getQuantity() + "张");
            String status = orders.get(position).getOrderstatus();
            // recycled holders may have the status hidden from a previous item
            holder.textViewOrderStatus.setVisibility(View.VISIBLE);
            // With no express name the express block is hidden and only P and S get a label; any
            // other code hides the status view.
            if (TextUtils.isEmpty(orders.get(position).getExpressname())) {
                //自己取
                holder.rlExpress.setVisibility(View.GONE);
                if (status.equals("P")) {
                    holder.textViewOrderStatus.setText("待卖家发货");
                } else if (status.equals("S")) {
                    holder.textViewOrderStatus.setText("卖家已发货");
                } else {
                    holder.textViewOrderStatus.setVisibility(View.GONE);
                }
            } else {
                //快递取
                holder.textViewOrderStatus.setText("S".equals(status) ? "卖家已发货" : "待卖家发货");
                // With an express name, S shows the shipped label and any other status code shows
                // the awaiting-shipment label.
                holder.rlExpress.setVisibility(View.VISIBLE);
                // Express name and number are written only in this branch; the other branch hides
                // the block but leaves its old text.
                holder.tvExpressName.setText(orders.get(position).getExpressname());
                holder.tvExpressNumber.setText(orders.get(position).getExpressnumber());
            }
            // The listener is replaced on each bind and captures position, so a tap looks up the
            // order at the position this row had when it was last bound; a GONE block receives no
            // taps.
            holder.rlExpress.setOnClickListener(view -> {
                ExpressDetailActivity.luach(mContext, orders.get(position).getTradeno());
            });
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
        @BindView(R.id.textView_showorder_faceprice)
        TextView textViewFaceprice;
        @BindView(R.id.textView_showorder_seat)
        TextView textViewSeat;
        @BindView(R.id.textView_showorder_receivingstyledesc)
        TextView textViewReceivingstyledesc;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.textView_showorder_money)
        TextView textViewMoney;
        @BindView(R.id.textView_orderstatus)
        TextView textViewOrderStatus;
        @BindView(R.id.textView_show_order)
        TextView textViewOrder;
        @BindView(R.id.simpleDraweeView_pay)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.rl_express)
        RelativeLayout rlExpress;
        @BindView(R.id.tv_express_name)
        TextView tvExpressName;
        @BindView(R.id.tv_express_number)
        TextView tvExpressNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills every annotated field from itemView, and onBindViewHolder relies on
            // all of them being set.
            ButterKnife.bind(this, itemView);
        }
    }


}
