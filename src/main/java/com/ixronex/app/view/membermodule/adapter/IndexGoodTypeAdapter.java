/*
 * Uses the same selection scheme as GoodTypeAdapter, but with the fixed item_view_goods_type
 * layout. The selected row also gets a white background and every other row gray_e6, resolved
 * through the activity's resources. selectPosition starts at 0, so the first category is marked
 * before any call to setSelectd or setSelectdid.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodTypeEntity;

import java.util.List;

public class IndexGoodTypeAdapter extends BaseQuickAdapter<GoodTypeEntity.Baseinfo, BaseViewHolder> {

	private Activity activity;
	private int selectPosition = 0;

	public IndexGoodTypeAdapter(Activity activity, @Nullable List<GoodTypeEntity.Baseinfo> data) {
		super(R.layout.item_view_goods_type, data);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodTypeEntity.Baseinfo item) {
		TextView tvName = helper.getView(R.id.textView_date);
		RelativeLayout layout = helper.getView(R.id.rl_layout);
		tvName.setTextSize(14);
		tvName.setText(item.getName());
		View viewChecked = helper.getView(R.id.view_checked);
		// Both branches set the background, since a recycled row may still carry the other state's
		// colour.
		if (selectPosition == helper.getLayoutPosition()) {
			viewChecked.setVisibility(View.VISIBLE);
			layout.setBackgroundColor(Color.WHITE);
		} else {
			viewChecked.setVisibility(View.INVISIBLE);
			layout.setBackgroundColor(activity.getResources().getColor(R.color.gray_e6));
		}
	}

	public void setSelectdid(String categoryId) {
		for (int i = 0; i < getData().size(); i++) {
			GoodTypeEntity.Baseinfo dateEntity = getData().get(i);
			// Each match calls setSelectd and triggers a full redraw; the last matching index is
			// the one kept.
			if (dateEntity.getCategoryId().equals(categoryId)) {
				setSelectd(i);
			}
		}
	}

	public void setSelectd(int i) {
		this.selectPosition = i;
		notifyDataSetChanged();
	}

}
