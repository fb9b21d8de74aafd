package com.ixronex.app.view.searchmodule.adapter;

import android.content.Context;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.view.homemodule.adapter.MallItemAdapter;

import java.util.List;

/**
 * Product results of a search, one product per row.
 */
public class MallListAdapter extends MallItemAdapter {

    public MallListAdapter(Context context) {
        super(context, R.layout.item_view_mall_list);
    }

    /**
     * Appends the next page of results.
     */
    public void addData(List<GoodListEntity.ProductList> newDatas) {
        addList(newDatas);
    }
}
