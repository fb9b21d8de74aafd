/*
 * Shows sub-categories as a selectable list through BaseQuickAdapter, highlighting one row with a
 * visible marker and red text while the others get an invisible marker and black text. Selection
 * is a single index: setSelectd sets it directly and setSelectdid finds it by category id, and
 * both redraw every row so the old and new selection update together.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.HomeCategoryEntity;

import java.util.List;

public class StoreGoodTypeAdapter extends BaseQuickAdapter<HomeCategoryEntity.SubCategory, BaseViewHolder> {
    /**
     * 当前选中的位置
     */
    private int selectPosition = 0;

    private Activity activity;

    public StoreGoodTypeAdapter(Activity context, @Nullable List<HomeCategoryEntity.SubCategory> data) {
        super(R.layout.item_view_goods_type, data);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategoryEntity.SubCategory item) {
        TextView tvName = helper.getView(R.id.textView_date);
        tvName.setTextSize(14);
        tvName.setText(item.getName());
        View viewChecked = helper.getView(R.id.view_checked);
        // Starting from 0, the first row is highlighted until another is chosen; INVISIBLE rather
        // than GONE keeps every row the same size.
        if (selectPosition == helper.getAdapterPosition()) {
            viewChecked.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.red_status_bar));
        } else {
            viewChecked.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Scans every item, so if several share categoryId the last match wins; with no match the
     * selection stays as it was. Each scanned item needs a non-null category id, since equals is
     * called on it.
     */
    public void setSelectdid(String categoryId) {
        for (int i = 0;i < getData().size(); i++) {
            HomeCategoryEntity.SubCategory itemData = getData().get(i);
            if (itemData.getCategoryId().equals(categoryId)) {
                setSelectd(i);
            }
        }
    }

    /**
     * The index is stored as given, and a value of the list size or more leaves no row
     * highlighted.
     */
    public void setSelectd(int i) {
        selectPosition = i;
        notifyDataSetChanged();
    }
}
