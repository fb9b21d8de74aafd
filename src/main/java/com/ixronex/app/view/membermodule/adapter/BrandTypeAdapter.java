/*
 * RecyclerView adapter for a row of brand logos with single selection. refresh keeps only the
 * brands that have a logo and clears the selection. Each bind rebuilds the image's rounded
 * hierarchy with a border colour that marks the selected item. A tap records the position, redraws
 * all rows and passes the brand to the MyShopView callback.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodBrandTypeDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.mvp.MyShopView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BrandTypeAdapter extends RecyclerView.Adapter<BrandTypeAdapter.ViewHolder> {
    private Activity activity;
    private List<GoodBrandTypeDataEntity.Baseinfo.BrandData> data = new ArrayList<>();
    /**
     * Index into data of the selected brand; -1 means none is selected.
     */
    private int selectPot = -1;
    private MyShopView shopView;

    public BrandTypeAdapter(Activity activity, MyShopView shopView) {
        this.activity = activity;
        this.shopView = shopView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_brand_type, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodBrandTypeDataEntity.Baseinfo.BrandData brandData = data.get(position);
        SimpleDraweeView draweeView = holder.simpleDraweeView;
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(50f);
        // The selected row gets the checked colour and every other row gets the line colour, both
        // with a 1.0 border width.
        roundingParams.setBorder(selectPot == position ? activity.getResources().getColor(R.color.checked) : activity.getResources().getColor(R.color.line), 1.0f);
        GenericDraweeHierarchyBuilder genericDraweeHierarchyBuilder = new GenericDraweeHierarchyBuilder(activity.getResources());
        GenericDraweeHierarchy hierarchy = genericDraweeHierarchyBuilder.build();
        hierarchy.setRoundingParams(roundingParams);
        // A fresh hierarchy is set on every bind, so a recycled view does not keep the border of
        // its earlier row.
        draweeView.setHierarchy(hierarchy);
        if (!TextUtils.isEmpty(brandData.getLogo())) {
            ImageUtils.load(draweeView, brandData.getLogo());
        }
        draweeView.setOnClickListener(v -> {
            // The position is the one captured at bind time. A full notify redraws the previously
            // selected row without its highlight.
            selectPot = position;
            notifyDataSetChanged();
            shopView.setBrandSelectCallback(brandData);
        });
    }

    /**
     * Rows without a logo are dropped, so indexes shift: 5 brands with 2 empty logos give 3 rows
     * at positions 0 to 2. The selection is reset because old indexes no longer match.
     */
    public void refresh(List<GoodBrandTypeDataEntity.Baseinfo.BrandData> datas) {
        data.clear();
        selectPot = -1;
        for (GoodBrandTypeDataEntity.Baseinfo.BrandData brandData : datas) {
            if (!TextUtils.isEmpty(brandData.getLogo())) {
                data.add(brandData);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_brand)
        SimpleDraweeView simpleDraweeView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
