/*
 * Shows a product's SKUs as rows with a name and a price, highlighting the row at selectPosition
 * in red and drawing the others in grey. refresh moves the highlight to a new position and redraws
 * every row so the old highlight is cleared. convert uses the context and the number format, and
 * only the three-argument constructor sets them, so rows must be drawn through an adapter built
 * that way.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodSkuEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品sku列表 adapter
 */
public class ShopGoodDetailItemAdapter extends BaseQuickAdapter<GoodSkuEntity.Baseinfo, BaseViewHolder> {

    private Context context;
    private DecimalFormat format;
    /**
     * Starts at 0, so the first row is highlighted before any refresh.
     */
    private int selectPosition = 0;

    public ShopGoodDetailItemAdapter(@Nullable List<GoodSkuEntity.Baseinfo> data) {
        super(data);
    }

    public ShopGoodDetailItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public ShopGoodDetailItemAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<GoodSkuEntity.Baseinfo> data) {
        super(layoutResId, data);
        // "0.##" shows at most two decimals and drops trailing zeros, e.g. "12.50" becomes "12.5"
        // and "12.00" becomes "12".
        format = new DecimalFormat("0.##");
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuEntity.Baseinfo item) {
        helper.setText(R.id.tv_desc, item.getName());
        // The sell price must be numeric text, because Double.parseDouble throws on anything else.
        helper.setText(R.id.tv_price, "" + format.format(Double.parseDouble(item.getSellPrice())));

        TextView tvDesc = helper.getView(R.id.tv_desc);

        // The highlight follows the row's layout position, so it stays on the same row after data
        // changes until refresh is called again.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_price, context.getResources().getColor(R.color.red_status_bar));
            tvDesc.setBackgroundResource(R.drawable.bg_round_button_red45dp);
        } else {
            helper.setTextColor(R.id.tv_desc, context.getResources().getColor(R.color.black_03));
            helper.setTextColor(R.id.tv_price, context.getResources().getColor(R.color.black_03));
            tvDesc.setBackgroundResource(R.drawable.bg_round_home_cate_gray45dp);
        }
    }

    /**
     * A full notifyDataSetChanged is needed because both the newly selected row and the old one
     * must be redrawn.
     */
    public void refresh(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }
}
