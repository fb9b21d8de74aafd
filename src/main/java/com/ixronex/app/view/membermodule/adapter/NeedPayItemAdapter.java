/*
 * Shows a list of unpaid orders in a RecyclerView. Each row is filled according to its order type
 * code. Every bind loads the row's remaining count into one shared field and restarts a single
 * Handler-driven runnable. That runnable counts down once per second; when it runs out it clears
 * the list and asks the presenter to reload. The cancel button asks for confirmation and then
 * hands the row to the registered onDelListener. The pay button opens OrderDeatailActivity, and
 * the order types differ in what they pass to it.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.ShowOrderDetail4Point2Activity;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NeedPayItemAdapter extends RecyclerView.Adapter<NeedPayItemAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList <NeedPayEntity.Order> data=new ArrayList<>();
    private onDelListener mOnDelListener;
    private NeedPayPresenter needPayPresenter;
    private Handler weakHandler=new Handler();
    private int remaining;
    /**
     * The "0.##" pattern drops zero decimals, so 30.0 shows as "30" and 12.50 as "12.5".
     */
    private DecimalFormat format=new DecimalFormat("0.##");

    public NeedPayItemAdapter(Context mContext, NeedPayPresenter needPayPresenter) {
        this.mContext=mContext;
        this.needPayPresenter=needPayPresenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_needpay, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Removing every queued tick before the post further down leaves at most one countdown
        // chain waiting after each bind.
        weakHandler.removeCallbacks(runnable);
        final String ordertype=data.get(position).getOrdertype();
        holder.textViewPlace.setVisibility(View.VISIBLE);
        ImageUtils.load(holder.simpleDraweeView, data.get(position).getLogo());
        if ("M".equals(ordertype)) {
            // Names longer than 12 characters keep their first 12 and gain "...". A 15-character
            // name therefore shows 12 characters and the ellipsis.
            if (data.get(position).getName().length()>12){
                holder.textViewTitle.setText(String.format("%s...", data.get(position).getName().substring(0,12)));
            }else {
                holder.textViewTitle.setText(data.get(position).getName());
            }
            holder.textViewTime.setText(data.get(position).getScreening());
            holder.textViewPlace.setText(data.get(position).getCinema());
            holder.textViewSit.setVisibility(View.VISIBLE);
            holder.textViewSit.setText(data.get(position).getSeat());
        } else if ("G".equals(ordertype)) {
            holder.textViewTitle.setText(data.get(position).getOrdertitle());
            holder.textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.textViewTime.setText("有效期至: " + data.get(position).getExpirydate());
            ImageUtils.load(holder.simpleDraweeView, data.get(position).getLogo());
            holder.textViewPlace.setText(data.get(position).getSubtitle());
        } else if ("S".equals(ordertype)) {
            holder.textViewTitle.setText(data.get(position).getOrdertitle());
            holder.textViewTime.setText(data.get(position).getSkuName());
            holder.textViewPlace.setText("x"+data.get(position).getQuantity());
        } else {
            holder.textViewTitle.setText(data.get(position).getOrdertitle());
            holder.textViewTime.setText(data.get(position).getPlaytime());
            holder.textViewPlace.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.get(position).getSeatdesc())) {
                holder.textViewSit.setVisibility(View.GONE);
            } else {
                holder.textViewSit.setVisibility(View.VISIBLE);
                holder.textViewSit.setText(data.get(position).getSeatdesc());
            }
            if (TextUtils.isEmpty(data.get(position).getReceivingstyledesc())) {
                holder.textViewExpress.setVisibility(View.GONE);
            } else {
                holder.textViewExpress.setVisibility(View.VISIBLE);
                holder.textViewExpress.setText(data.get(position).getReceivingstyledesc());
            }
            holder.tvFace.setText(format.format(Double.parseDouble(data.get(position).getFaceprice()))+"元票面x"+data.get(position).getQuantity()+"张");
            holder.tvCount.setText("售价："+format.format(Double.parseDouble(data.get(position).getDealprice()))+"元x"+data.get(position).getQuantity()+"张");
            holder.llNeedPay.setOnClickListener(v ->
                    ShowOrderDetail4Point2Activity.luach(mContext, data.get(position).getTradeno()));
        }
        holder.textViewOrder.setText("订单编号："+data.get(position).getTradeno());
        // The amount carries a "元" suffix that must go before parsing. For example "25.50元"
        // becomes "25.50", which displays as "25.5".
        String amount=data.get(position).getAmount().replace("元", "");
        holder.textViewMoney.setText("" + format.format(Double.parseDouble(amount)));
        //状态设置
        remaining = data.get(position).getRemaining();
        weakHandler.post(runnable);//执行计时任务
        holder.textViewCancle.setOnClickListener(v -> {
            CommIOSDialog commIOSDialog = new CommIOSDialog(mContext);
            commIOSDialog.setMessage("确定要取消订单吗？");
            commIOSDialog.setTitle("提示");
            commIOSDialog.setRightText("是的");
            commIOSDialog.setLeftText("取消");
            // Confirming passes the position captured at bind time and that row's order to the
            // listener. setOnDelListener must have been called first, or this click has no
            // listener to call.
            commIOSDialog.setRightClick(view -> {
                mOnDelListener.onRemoveItem(position,data.get(position));
                commIOSDialog.dismiss();
            });
            commIOSDialog.setLeftClick(view -> commIOSDialog.dismiss());
            commIOSDialog.show();
        });
        holder.textViewPay.setOnClickListener(v -> {
            // Goods and "S" orders pass a one-item list built from the order, using empty strings
            // for blank logo, title or sku, along with the trade number and true. Every other type
            // passes only the trade number and false.
            if ("G".equals(ordertype)||"S".equals(ordertype)) {
                NeedPayEntity.Order order = data.get(position);
                ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList = new ArrayList<>();
                ShoppingDataEntity.Baseinfo baseInfo = new ShoppingDataEntity.Baseinfo();
                baseInfo.setLogo(TextUtils.isEmpty(order.getLogo()) ? "" : order.getLogo());
                baseInfo.setProductName(TextUtils.isEmpty(order.getOrdertitle()) ? "" : order.getOrdertitle());
                baseInfo.setSkuName(TextUtils.isEmpty(order.getSkuName()) ? "" : order.getSkuName());
                baseInfo.setSellPrice(format.format(Double.parseDouble(amount)));
                baseInfo.setQty(order.getQuantity());
                shoppingInfoList.add(baseInfo);
                OrderDeatailActivity.luach(mContext, shoppingInfoList,
                        data.get(position).getTradeno(),true);
            }else {
                OrderDeatailActivity.luach(mContext,data.get(position).getTradeno(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Replaces the whole list with this single order and then redraws all rows.
     */
    public void refresh(NeedPayEntity.Order order){
        data.clear();
        data.add(order);
        notifyDataSetChanged();
    }

    public void clear(){
        data.clear();
        notifyDataSetChanged();
    }
    // ViewHolder类
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.textView_needpay_cancle)
        TextView textViewCancle;
        @BindView(R.id.textView_needpay_pay)
        TextView textViewPay;
        @BindView(R.id.textView_needpay_order)
        TextView textViewOrder;
        @BindView(R.id.simpleDraweeView_needpay)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_face)
        TextView tvFace;
        @BindView(R.id.textView_needpay_express)
        TextView textViewExpress;
        @BindView(R.id.ll_needpay)
        LinearLayout llNeedPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // 点击事件
    public interface onDelListener{
        void onRemoveItem(int position,NeedPayEntity.Order order);
    }
    public void setOnDelListener(onDelListener mOnDelListener){
        this.mOnDelListener=mOnDelListener;
    }

    /**
     * Removes by index and then redraws every row. Positions captured by earlier binds move along
     * with the list.
     */
    public void remove(int position){
        data.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Clears any queued tick. Without this call, the countdown keeps reposting itself every
     * second.
     */
    public void closeHandle(){
        if(weakHandler!=null){
            weakHandler.removeCallbacks(runnable);
        }
    }
    /**
     * Each tick lowers the shared counter. At zero or below it stops, empties the list and calls
     * presenter.refresh(); otherwise it reposts itself one second later. The first tick runs as
     * soon as the bind posts it, so a remaining of 3 goes 3→2 at once, then 2→1, then 1→0 two
     * seconds in.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                closeHandle();
                clear();
                needPayPresenter.refresh();
            } else {
                weakHandler.postDelayed(this, 1000);
            }
        }
    };
}
