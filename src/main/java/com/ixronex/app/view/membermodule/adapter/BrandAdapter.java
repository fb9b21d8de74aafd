/*
 * Quick adapter that writes each brand's name into the tv_brand_name view of the row layout given
 * to the constructor, leaving the view empty when the name is empty.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;

public class BrandAdapter extends BaseQuickAdapter<GoodBrandTypeDataEntity.Baseinfo.BrandData, BaseViewHolder> {

    /**
     * The layout passed here must contain tv_brand_name, since convert looks it up in every row.
     */
    public BrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBrandTypeDataEntity.Baseinfo.BrandData item) {
        TextView tvBrandName = helper.getView(R.id.tv_brand_name);
        // The name is set only when it is non-empty. Otherwise the TextView is cleared.
        if (!TextUtils.isEmpty(item.getName())) {
            tvBrandName.setText(item.getName());
        } else {
            tvBrandName.setText("");
        }
    }
}
