/*
 * Shows a list of brands as selectable rows, at most one highlighted at a time. The highlighted
 * row is tracked by selectPot. A tap highlights that row, redraws the list and passes the brand's
 * id and position to shopView.refreshBrand. The owner can also set the highlight through
 * setSelectPot. refresh replaces the brands and clears the highlight.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.view.membermodule.mvp.MyShop4Point2View;

import java.util.ArrayList;
import java.util.List;

public class MallRecommendBrandAdapter extends BaseAdapter {
    private Context activity;

    private List<GoodBrandTypeDataEntity.Baseinfo.BrandData> data = new ArrayList<>();

    /**
     * Position of the highlighted row; -1 matches no row, so nothing is highlighted. It is changed
     * by a tap in getView and by setSelectPot, and refresh resets it to -1.
     */
    private int selectPot = -1;

    private MyShop4Point2View shopView;

    public MallRecommendBrandAdapter(Activity activity, MyShop4Point2View shopView) {
        this.activity = activity;
        this.shopView = shopView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GoodBrandTypeDataEntity.Baseinfo.BrandData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GoodBrandTypeDataEntity.Baseinfo.BrandData brandData = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_mall_recommend_brand, parent, false);
            holder = new ViewHolder();
            holder.tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.llMallCategory = (LinearLayout) convertView.findViewById(R.id.ll_mall_category);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a background because rows are recycled; without the else, a reused row
        // would keep the highlight of the row it showed before.
        if (selectPot == position) {
            holder.llMallCategory.setBackgroundResource(R.drawable.bg_btn_sure);
        } else {
            holder.llMallCategory.setBackgroundResource(R.drawable.bg_uncheck_bord);
        }

        // An empty name clears the label so a recycled row does not show a stale name.
        if (!TextUtils.isEmpty(brandData.getName())){
            holder.tvLabel.setText(brandData.getName());
        } else {
            holder.tvLabel.setText("");
        }

        // The listener is set again on every bind so the captured position and brandData match the
        // row now shown. The id is passed as text, so an id of 12 reaches refreshBrand as "12".
        holder.llMallCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPot = position;
                MallRecommendBrandAdapter.this.notifyDataSetChanged();
                shopView.refreshBrand(String.valueOf(brandData.getId()), position);
            }
        });
        return convertView;
    }

    /**
     * Highlights a row without a tap and without calling shopView; passing -1 clears the
     * highlight.
     */
    public void setSelectPot(int selectPot){
        this.selectPot = selectPot;
        MallRecommendBrandAdapter.this.notifyDataSetChanged();
    }

    /**
     * Clears the selection together with the data, since an old position would point at a
     * different brand in the new list.
     */
    public void refresh(List<GoodBrandTypeDataEntity.Baseinfo.BrandData> newDatas) {
        data.clear();
        selectPot = -1;
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tvLabel;
        ImageView ivLogo;
        LinearLayout llMallCategory;
    }
}
