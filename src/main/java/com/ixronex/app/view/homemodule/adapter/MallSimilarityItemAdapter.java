/*
 * Shows product cards with a logo, a title and a price description. getView reuses card views
 * through a ViewHolder and fills each field, clearing any field whose value is empty. Once layout
 * gives the logo a width, a global-layout listener sets the logo's height from that width. Tapping
 * a card opens the login screen for a logged-out member, or the product detail screen for a
 * logged-in one.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MallSimilarityItemAdapter extends BaseAdapter {
    private Context mContext;

    private List<GoodListEntity.ProductList> data = new ArrayList<>();

    public MallSimilarityItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GoodListEntity.ProductList getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_view_mall_similarity_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.sdvLogo = (SimpleDraweeView) convertView.findViewById(R.id.sdv_item_logo);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodListEntity.ProductList newData = data.get(position);

        // A missing logo clears the image, so a recycled card does not keep the previous product's
        // picture. The cast selects the Uri overload of setImageURI.
        if (!TextUtils.isEmpty(newData.getLogo())){
            ImageUtils.load(viewHolder.sdvLogo,newData.getLogo());
        } else {
            viewHolder.sdvLogo.setImageURI((Uri) null);
        }

        final ViewHolder finalViewHolder = viewHolder;
        // Width is only known after layout, so the height is set from it then. The listener added
        // on each bind removes itself once the height fits the width.
        viewHolder.sdvLogo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The height is 150/170 of the width, using integer division: a width of 340 gives
                // 300, and a width of 100 gives 88.
                int imageWidth = finalViewHolder.sdvLogo.getWidth();
                int imageHeight = imageWidth * 150 / 170;
                // New params start another layout, so the listener stays until the height fits.
                if (finalViewHolder.sdvLogo.getLayoutParams().height == imageHeight) {
                    finalViewHolder.sdvLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // The replacement params keep the width filling the parent and change only the
                // height.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.height = imageHeight;
                finalViewHolder.sdvLogo.setLayoutParams(params1);
            }
        });

        // Empty text is written as "" rather than skipped, so recycled cards show no stale title
        // or price.
        if (!TextUtils.isEmpty(newData.getName())){
            viewHolder.tvTitle.setText(newData.getName());
        } else {
            viewHolder.tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(newData.getPriceDesc())){
            viewHolder.tvPrice.setText(newData.getPriceDesc());
        } else {
            viewHolder.tvPrice.setText("");
        }

        // Logged-out members are sent to the login screen. Otherwise the detail screen opens with
        // the product id captured from newData for this card.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberManger.getInstance().hasLogin()) {
                    LoginOrRegActivity.luach(mContext);
                } else {
                    MyShopDetailActivity.luach(mContext, newData.getProductId(), 0);
                }
            }
        });
        return convertView;
    }

    /**
     * newDatas must not be null, because addAll reads it directly. The old items are removed
     * first, so the new list replaces them rather than being appended.
     */
    public void refresh(List<GoodListEntity.ProductList> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        TextView tvPrice;
        TextView tvTitle;
        SimpleDraweeView sdvLogo;
        LinearLayout llItem;
    }
}
