/*
 * Draws the bought items of an order detail, one row per item with picture, product name, sku
 * name, price and quantity. The same order status text can be shown on every row. refresh swaps in
 * the item list and the status together before a full redraw, so every row picks up the new
 * status.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodDetailItemAdapter extends BaseQuickAdapter<OrderDetailEntity.BuyItem, BaseViewHolder> {

	private Activity activity;
	private String orderStatusText;

	public GoodDetailItemAdapter(Activity activity, List<OrderDetailEntity.BuyItem> data) {
		super(R.layout.item_order_detail, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderDetailEntity.BuyItem item) {
		SimpleDraweeView sdvGoodsPic = helper.getView(R.id.sdv_goods_pic);
		ImageUtils.load(sdvGoodsPic, item.getLogo());
		helper.setText(R.id.tv_goods_title, item.getProductName());
		helper.setText(R.id.tv_desc, item.getSkuName());
		helper.setText(R.id.tv_goods_price, item.getPrice());
		// With no status text set, tv_state keeps the layout's text or whatever an earlier bind of
		// the recycled row left there.
		if(!TextUtils.isEmpty(orderStatusText)){
			helper.setText(R.id.tv_state, orderStatusText);
		}
		helper.setText(R.id.tv_number, item.getQty());

	}

	public void refresh(String orderStatusText, List<OrderDetailEntity.BuyItem> datas) {
		mData.clear();
		mData.addAll(datas);
		this.orderStatusText = orderStatusText;
		notifyDataSetChanged();
	}
}
