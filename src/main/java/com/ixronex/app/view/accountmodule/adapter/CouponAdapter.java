/*
 * Keeps its own list of coupons and redraws the whole list on clear, refresh or append. Each bind
 * fills the shared coupon card from one entry and picks the usable or greyed look from its status.
 * The context and list are protected so the member card subclass can read the bound entry and
 * relabel the row.
 */
package com.ixronex.app.view.accountmodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.CouponDataEntity;
import com.ixronex.app.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券 adapter. Rows use the coupon card of the order coupon picker; status "Y" rows look
 * usable, any other status greyed out.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    protected Context mContext;
    protected List<CouponDataEntity.Couponlist> data = new ArrayList<>();

    public CouponAdapter(Context context) {
        mContext = context;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces every row.
     */
    public void refresh(List<CouponDataEntity.Couponlist> newDatas) {
        // A null list leaves the adapter empty rather than keeping the old rows.
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a loaded page. A page without a list adds nothing.
     */
    public void addData(List<CouponDataEntity.Couponlist> newDatas) {
        if (newDatas != null) {
            data.addAll(newDatas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_select_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponDataEntity.Couponlist coupon = data.get(position);
        // Falls back to the amount when the type text is null or empty; for example, amount 20
        // with no type text shows "20元".
        holder.tvTittle.setText(TextUtils.isEmpty(coupon.getTypedesc()) ? coupon.getAmount() + "元" : coupon.getTypedesc());
        // The empty-string prefix turns the amount into text, so the CharSequence form of setText
        // is used whatever type the amount has.
        holder.tvCouponPrice.setText("" + coupon.getAmount());
        holder.tvCouponType.setText(coupon.getCouponrangedesc());
        holder.tvTime.setText("有效日期至：" + DateUtil.format(coupon.getEnddate(), "yyyy.MM.dd"));
        holder.tvLimitinfo.setText(coupon.getLimitinfo());
        // The picker's select mark and detail view have no use in this list, so they are hidden on
        // every bind.
        holder.tvSelected.setVisibility(View.GONE);
        holder.viewDetail.setVisibility(View.GONE);
        // Both branches set every styled view because holders are recycled. Without this full
        // reset, a greyed row's background, mark or colours would carry over to a usable row. Only
        // the exact string "Y" counts as usable; null or any other value is greyed.
        if ("Y".equals(coupon.getStatus())) {
            holder.llBg.setBackgroundResource(R.mipmap.ic_select_coupon_bg);
            holder.tvUnMark.setVisibility(View.GONE);
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvCouponType.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.llBg.setBackgroundResource(R.mipmap.ic_select_coupon_un_bg);
            holder.tvUnMark.setVisibility(View.VISIBLE);
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.unchecked));
            holder.tvCouponType.setTextColor(mContext.getResources().getColor(R.color.unchecked));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCouponType;
        TextView tvTittle;
        TextView tvCouponPrice;
        TextView tvTime;
        TextView tvSelected;
        View viewDetail;
        TextView tvLimitinfo;
        TextView tvUnMark;
        LinearLayout llBg;

        /**
         * Looks each view up once per holder, so binds don't search the row again.
         */
        public ViewHolder(View view) {
            super(view);
            tvCouponType = view.findViewById(R.id.tv_coupon_type);
            tvTittle = view.findViewById(R.id.tv_tittle);
            tvCouponPrice = view.findViewById(R.id.tv_coupon_price);
            tvTime = view.findViewById(R.id.tv_time);
            tvSelected = view.findViewById(R.id.tv_select);
            viewDetail = view.findViewById(R.id.view_detail);
            tvLimitinfo = view.findViewById(R.id.tv_limitinfo);
            tvUnMark = view.findViewById(R.id.tv_un_mark);
            llBg = view.findViewById(R.id.ll_bg);
        }
    }
}
