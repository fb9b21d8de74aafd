/*
 * Shows product rows with logo, name and price text, filled by refresh (replace) or addData
 * (append) and emptied by clearData. A row tap opens the detail screen with the product id and the
 * cart count last passed to setCount. The click listener reads that field at tap time, so a later
 * setCount still applies to rows bound earlier.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list of the mall listings and the product search. A tap opens the product detail with
 * the cart count the screen last set, for its cart badge.
 */
public class MyShopAdapter extends RecyclerView.Adapter<MyShopAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodListEntity.ProductList> data = new ArrayList<>();
    /**
     * Cart count handed to the detail screen; 0 until setCount is called.
     */
    private int shoppingCount;

    public MyShopAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_mall_similarity_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GoodListEntity.ProductList product = data.get(position);
        if (!TextUtils.isEmpty(product.getLogo())) {
            ImageUtils.load(holder.sdvLogo, product.getLogo());
        } else {
            // Clears a picture that a recycled row may still show; the Uri cast picks one
            // setImageURI overload for the null argument.
            holder.sdvLogo.setImageURI((Uri) null);
        }
        holder.tvTitle.setText(product.getName());
        holder.tvPrice.setText(product.getPriceDesc());
        // product is fixed per bind, so each row's listener opens the product that row shows.
        holder.itemView.setOnClickListener(v -> MyShopDetailActivity.luach(mContext, product.getProductId(), shoppingCount));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setCount(int shoppingCount) {
        this.shoppingCount = shoppingCount;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current rows, but the list is still redrawn.
     */
    public void refresh(List<GoodListEntity.ProductList> newDatas) {
        if (newDatas != null) {
            data.clear();
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<GoodListEntity.ProductList> newDatas) {
        // A null or empty page changes nothing and sends no notification.
        if (newDatas != null && newDatas.size() > 0) {
            int size = newDatas.size();
            data.addAll(newDatas);
            // After addAll the new rows hold the last size positions: with 10 rows and 5 new ones,
            // positions 10 to 14 are reported as inserted.
            notifyItemRangeInserted(getItemCount() - size, size);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_item_logo)
        SimpleDraweeView sdvLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
