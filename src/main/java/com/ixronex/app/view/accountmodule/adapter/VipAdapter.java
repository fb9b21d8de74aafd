package com.ixronex.app.view.accountmodule.adapter;

import android.content.Context;

import com.ixronex.app.model.entity.CouponDataEntity;

/**
 * 我的会员卡 adapter. Member cards come in the same list shape as coupons and use the same row;
 * the row names the card number where a coupon names its range.
 */
public class VipAdapter extends CouponAdapter {

    public VipAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CouponDataEntity.Couponlist card = data.get(position);
        holder.tvCouponType.setText("卡号：" + card.getCardno());
    }
}
