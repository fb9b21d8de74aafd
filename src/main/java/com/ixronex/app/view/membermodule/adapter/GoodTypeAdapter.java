/*
 * Shows category names in a list where one position, held in selectPosition and starting at 0,
 * gets a visible check marker. setSelectd moves the marker by index and redraws all rows;
 * setSelectdid finds the index for a category id and delegates to it.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodTypeEntity;

import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<GoodTypeEntity.Baseinfo, BaseViewHolder> {

	private int selectPosition = 0;

	public GoodTypeAdapter(@LayoutRes int layoutResId) {
		super(layoutResId);
	}

	public GoodTypeAdapter(@LayoutRes int layoutResId, @Nullable List<GoodTypeEntity.Baseinfo> data) {
		super(layoutResId, data);
	}

	public GoodTypeAdapter(@Nullable List<GoodTypeEntity.Baseinfo> data) {
		super(data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GoodTypeEntity.Baseinfo item) {
		TextView tvName = helper.getView(R.id.textView_date);
		tvName.setTextSize(14);
		tvName.setText(item.getName());
		View viewChecked = helper.getView(R.id.view_checked);
		// INVISIBLE keeps the marker's layout space, so rows do not shift when the selection
		// moves.
		if (selectPosition == helper.getLayoutPosition()) {
			viewChecked.setVisibility(View.VISIBLE);
		} else {
			viewChecked.setVisibility(View.INVISIBLE);
		}
	}

	public void setSelectdid(String categoryId) {
		// The loop does not stop at a match, so with duplicate ids the last one wins, and an id
		// that is not found leaves the selection where it was.
		for (int i = 0; i < getData().size(); i++) {
			GoodTypeEntity.Baseinfo dateEntity = getData().get(i);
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
