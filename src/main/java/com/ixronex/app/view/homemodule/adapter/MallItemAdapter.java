package com.ixronex.app.view.homemodule.adapter;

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
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall products with picture, name and price. A tap opens the product detail screen, or the login
 * screen when no member is logged in. The item layout defaults to a grid card.
 */
public class MallItemAdapter extends RecyclerView.Adapter<MallItemAdapter.ViewHolder> {

    protected Context mContext;
    private int layoutId;
    private List<GoodListEntity.ProductList> data = new ArrayList<>();

    public MallItemAdapter(Context context) {
        this(context, R.layout.item_view_mall_grid);
    }

    /**
     * Every caller passes false here; nothing in this adapter depends on the flag.
     */
    public MallItemAdapter(Context context, boolean flag) {
        this(context);
    }

    protected MallItemAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodListEntity.ProductList product = data.get(position);
        if (!TextUtils.isEmpty(product.getLogo())) {
            ImageUtils.load(holder.simpleDraweeView, product.getLogo());
        } else {
            holder.simpleDraweeView.setImageURI((Uri) null);
        }
        // Name and price are written even when empty, so a recycled row keeps nothing old.
        holder.textViewName.setText(product.getName());
        holder.tvPrice.setText(product.getPriceDesc());
        holder.itemView.setOnClickListener(v -> {
            if (!MemberManger.getInstance().hasLogin()) {
                LoginOrRegActivity.luach(mContext);
            } else {
                MyShopDetailActivity.luach(mContext, product.getProductId(), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces all products; a null list leaves the adapter empty.
     */
    public void refresh(List<GoodListEntity.ProductList> newDatas) {
        data.clear();
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the products already shown.
     */
    public void addList(List<GoodListEntity.ProductList> newDatas) {
        if (newDatas != null) {
            data.addAll(newDatas);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_item)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.textView_item_name)
        TextView textViewName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
