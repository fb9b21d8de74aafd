/*
 * Turns ticket price tiers into selectable rows, each reading as the face price, then "票面", then
 * any comments. A row marked sold out is greyed, shows the sold-out label and gets a wider right
 * padding. Any other row is drawn highlighted (white text on a red background) when its position
 * equals selectPosition, and plain otherwise. refresh(int) moves the highlight and redraws every
 * row, and removeData empties the list in place.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.TicketItemEntity;
import com.ixronex.app.utils.DensityUtil;

import java.util.List;

public class TicketItemAdapter extends BaseQuickAdapter<TicketItemEntity.TicketQtyList,BaseViewHolder> {

    /**
     * Only the three-argument constructor sets this field, and convert reads its text colours
     * through it.
     */
    private Context context;
    /**
     * Layout position of the highlighted row. It starts at 0, so the first row is highlighted
     * before any selection is made. A sold-out row is never highlighted, even when its index
     * matches.
     */
    private int selectPosition = 0;

    public TicketItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public TicketItemAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TicketItemEntity.TicketQtyList> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public TicketItemAdapter(@Nullable List<TicketItemEntity.TicketQtyList> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketItemEntity.TicketQtyList item) {
        String comments = item.getComments();
        String faceTxt;
        // TextUtils.isEmpty is true for both null and "", so a missing comment adds nothing to the
        // text. For example, face price 180 with null comments gives "180票面" rather than
        // "180票面null".
        if(TextUtils.isEmpty(item.getComments()))
            comments = "";

        faceTxt = item.getFacePrice()+"票面"+comments;

        TextView tvTicket = helper.getView(R.id.tv_ticket);
        TextView tvTicketSoldout = helper.getView(R.id.tv_soldout);

        tvTicket.setText(faceTxt);
        tvTicket.setTextSize(14);

        RelativeLayout rlTicket = helper.getView(R.id.rl_ticket);
        // Only the exact string "Y" counts as sold out; null or any other value takes the
        // available branch. The right padding becomes 60dp here, against 10dp in the other branch,
        // while the sold-out label is visible.
        if("Y".equals(item.getSoldout())){
            tvTicket.setPadding(DensityUtil.dip2px(mContext,10), 0, DensityUtil.dip2px(mContext,60), 0);

            tvTicketSoldout.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_ticket,context.getResources().getColor(R.color.gray_view));
            rlTicket.setBackgroundResource(R.drawable.bg_good_unenable);
        }else {
            tvTicket.setPadding(DensityUtil.dip2px(mContext,10), 0, DensityUtil.dip2px(mContext,10), 0);
            tvTicketSoldout.setVisibility(View.GONE);
            // Each branch sets both the text colour and the background. Row holders are recycled,
            // so a reused row must not keep the look of the item it showed before.
            if(selectPosition == helper.getLayoutPosition()){
                helper.setTextColor(R.id.tv_ticket,context.getResources().getColor(R.color.white));
                rlTicket.setBackgroundResource(R.drawable.bg_round_button_red45dp);
            }else {
                helper.setTextColor(R.id.tv_ticket,context.getResources().getColor(R.color.black_03));
                rlTicket.setBackgroundResource(R.drawable.bg_round_home_cate_gray45dp);
            }
        }
    }

    /**
     * Redraws all rows, not just two, so the row that was highlighted before loses its highlight
     * as well.
     */
    public void refresh(int position){
        selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Clears the backing list in place, then tells the list to redraw with no rows.
     */
    public void removeData(){
        this.mData.clear();
        notifyDataSetChanged();
    }
}
