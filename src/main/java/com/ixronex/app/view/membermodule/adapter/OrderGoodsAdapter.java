/*
 * Lists the goods of an order from ShoppingDataEntity.Baseinfo items, each row showing picture,
 * product name, SKU name, price and quantity. Rows only come in through addData, which appends
 * them and notifies just the inserted range, so rows already shown are not rebound.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a mall order on the order confirm and pay screens: picture, name, SKU, price and
 * quantity of each cart item.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {

    private List<ShoppingDataEntity.Baseinfo> data = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingDataEntity.Baseinfo item = data.get(position);
        ImageUtils.load(holder.sdvGoodsPic, item.getLogo());
        holder.tvGoodsTitle.setText(item.getProductName());
        holder.tvDesc.setText(item.getSkuName());
        // Cart items carry the sell price; items read back from an order carry only the price.
        holder.tvGoodsPrice.setText(TextUtils.isEmpty(item.getSellPrice()) ? item.getPrice() : item.getSellPrice());
        // The quantity shows with an x prefix, so a quantity of 3 reads "x3".
        holder.tvNumber.setText(String.format("x%s", item.getQty()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<ShoppingDataEntity.Baseinfo> newDatas) {
        // newDatas must not be null, since its size is read first.
        int size = newDatas.size();
        data.addAll(newDatas);
        // The inserted range starts at the old row count: 2 rows plus 3 new ones reports positions
        // 2 to 4.
        notifyItemRangeInserted(getItemCount() - size, size);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_goods_pic)
        SimpleDraweeView sdvGoodsPic;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
