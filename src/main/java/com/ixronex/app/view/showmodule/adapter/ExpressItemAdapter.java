/*
 * Fills one row for each express tracking entry, setting only the time and status texts through
 * the base quick-adapter's view holder.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.ExpressDetailDataEntity;

import java.util.List;

public class ExpressItemAdapter extends BaseQuickAdapter<ExpressDetailDataEntity.Expressinfolist, BaseViewHolder> {

    public ExpressItemAdapter(@LayoutRes int layoutResId, @Nullable List<ExpressDetailDataEntity.Expressinfolist> data) {
        super(layoutResId, data);
    }

    public ExpressItemAdapter(@Nullable List<ExpressDetailDataEntity.Expressinfolist> data) {
        super(data);
    }

    public ExpressItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressDetailDataEntity.Expressinfolist item) {

        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_status, item.getStatus());


    }
}
