package com.ixronex.app.view.homemodule.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.HomeCategoryEntity;

/**
 * Horizontal strip of the sub-categories of one category; the selected one is marked. The first
 * entry starts selected.
 */
public class CateCategoryItemAdapter extends BaseQuickAdapter<HomeCategoryEntity.SubCategory, BaseViewHolder> {

    private Activity activity;
    private int selectPosition = 0;

    public CateCategoryItemAdapter(Activity activity) {
        super(R.layout.item_view_category_tab, null);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryEntity.SubCategory item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        View viewChecked = helper.getView(R.id.view_checked);
        if (selectPosition == helper.getAdapterPosition()) {
            viewChecked.setVisibility(View.VISIBLE);
            tvName.setTextColor(activity.getResources().getColor(R.color.red_status_bar));
        } else {
            viewChecked.setVisibility(View.INVISIBLE);
            tvName.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    /**
     * Redraws all entries so the old mark clears as the new one appears.
     */
    public void setSelected(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
