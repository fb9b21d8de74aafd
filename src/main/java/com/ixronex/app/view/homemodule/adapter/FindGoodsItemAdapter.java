/*
 * Shows goods logos in a RecyclerView, each sized to a quarter of the screen width left after the
 * margins. Tapping a logo opens the store screen for that product. refresh replaces the whole
 * backing list and redraws every row.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.FindGoodsEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.view.membermodule.StoreActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsItemAdapter extends RecyclerView.Adapter<FindGoodsItemAdapter.ViewHolder> {

    private List<FindGoodsEntity.Baseinfo> data = new ArrayList<>();
    private Activity activity;


    public FindGoodsItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_find_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FindGoodsEntity.Baseinfo findGoodEntity = data.get(position);
        // four logos per row, after the horizontal margins
        final int width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(activity, 45);
        // Example: on a 1080 px screen where dip2px gives 135 px for 45 dp, (1080 - 135) / 4 =
        // 236, because integer division drops the remainder.
        LinearLayout.LayoutParams paramLogo = new LinearLayout.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.llLogo.setLayoutParams(paramLogo);
        ImageUtils.load(holder.simpleDraweeView,findGoodEntity.getLogo());
        holder.simpleDraweeView.setOnClickListener(v->{
            // The lambda captures this row's item at bind time. Because the listener is set again
            // on each bind, a recycled holder never opens a stale product. The first argument is
            // always an empty string.
            StoreActivity.luach(activity, "", findGoodEntity.getProductId(), findGoodEntity.getName());
        });
    }



    /**
     * newDatas must not be null, because ArrayList.addAll(null) throws before notifyDataSetChanged
     * is reached.
     */
    public void refresh(List<FindGoodsEntity.Baseinfo> newDatas) {
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.ll_logo)
        LinearLayout llLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two annotated fields, so they are usable only after this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
