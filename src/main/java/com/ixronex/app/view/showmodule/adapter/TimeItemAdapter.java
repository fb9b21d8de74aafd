/*
 * Shows play dates as rows built from each item's time description. The row at selectPosition gets
 * white text on a red background; every other row gets dark text on a grey background. One refresh
 * overload replaces the data and the other moves the highlight, and both redraw every row.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.PlayItemEntity;

import java.util.List;

public class TimeItemAdapter extends BaseQuickAdapter<PlayItemEntity.DateList, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0 and is left unchanged by refresh(List). After new data arrives, the same index
     * stays highlighted.
     */
    private int selectPosition = 0;
    public TimeItemAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayItemEntity.DateList item) {
        helper.setText(R.id.tv_time, item.getPlayTimeDesc());

        RelativeLayout rlTicket = helper.getView(R.id.rl_time);
        if(selectPosition == helper.getLayoutPosition()){
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.white));
            rlTicket.setBackgroundResource(R.drawable.bg_round_button_red45dp);
        }else {
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.black_03));
            rlTicket.setBackgroundResource(R.drawable.bg_round_home_cate_gray45dp);
        }
    }

    /**
     * Copies into the adapter's existing list instead of swapping the reference: it clears first,
     * then adds all. Passing an empty list leaves no rows.
     */
    public void refresh(List<PlayItemEntity.DateList> data){
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void refresh(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }
}
