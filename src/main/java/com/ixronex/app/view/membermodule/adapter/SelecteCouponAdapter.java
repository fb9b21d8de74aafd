/*
 * Shows a list of coupons the user can pick from, keeping each coupon's selected state in its own
 * entity flag rather than in a separate set. Data arrive through addData, which replaces the list,
 * or addNewData, which appends; both can pre-mark coupons whose card number appears in the list
 * given to setSelectedCard. Clicks on usable rows go through setSelected to selecteA or selecteD,
 * which keep type "A" and type "D" coupons from being selected together and limit the count to the
 * value from setTicketCont. Every bind and click reports the current selection by posting EventBus
 * events built from getSelectedCouponlist, and unSelectedAll clears everything and then notifies
 * the Callback.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.event.CancelCardEvent;
import com.ixronex.app.view.membermodule.event.CardSelectedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 我的卡券 adapter
 */

public class SelecteCouponAdapter extends RecyclerView.Adapter<SelecteCouponAdapter.ViewHolder> {

    private Context mContext;
    private Callback callback;
    /**
     * Upper bound on how many coupons may be selected at once; it stays 0 until setTicketCont is
     * called.
     */
    private int limitTicketCont;

    /**
     * Rows in display order; the selected flag on each entity is the only record of the current
     * selection.
     */
    private List<AvailableCouponDataEntity.Couponlist> data = new ArrayList<>();

    public SelecteCouponAdapter(Context context) {
        mContext = context;
    }


    /**
     * 当前已经选择的卡券
     */
    private ArrayList<String> selectedCard;

    public void setSelectedCard(ArrayList<String> cardno) {
        selectedCard = cardno;
    }

    public void setTicketCont(int ticketCont) {
        limitTicketCont = ticketCont;
    }

    /**
     * Replaces the whole list; with a non-empty selectedCard every new coupon is first unmarked
     * and then marked only if its card number is listed, e.g. selectedCard ["C1"] and coupons C1,
     * C2 give C1 selected and C2 not, while a null or empty selectedCard keeps whatever flags the
     * entities already carry.
     */
    public void addData(List<AvailableCouponDataEntity.Couponlist> newDatas) {
        if (null != selectedCard && selectedCard.size() > 0) {
            for (AvailableCouponDataEntity.Couponlist couponEntity : newDatas) {
                couponEntity.setSelected(false);
                for (String str : selectedCard) {
                    if (str.equals(couponEntity.getCardno())) {
                        couponEntity.setSelected(true);
                        break;
                    }
                }
            }
        }
        data.clear();
        data.addAll(newDatas);
        notifyDataSetChanged();
    }


    /**
     * Appends rather than replaces, and unlike addData always resets the flags from selectedCard,
     * so that list must be set first.
     */
    public void addNewData(List<AvailableCouponDataEntity.Couponlist> newDatas) {
        for (AvailableCouponDataEntity.Couponlist couponEntity : newDatas) {
            couponEntity.setSelected(false);
            for (String str : selectedCard) {
                if (str.equals(couponEntity.getCardno())) {
                    couponEntity.setSelected(true);
                    break;
                }
            }
        }
        data.addAll(newDatas);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_select_coupon, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Builds a fallback title from amount and type, e.g. type "A" with amount 10 gives "10元抵值券"
     * and type "D" gives "10元兑换券"; any other type yields an empty string.
     */
    private String getCouponTitle(AvailableCouponDataEntity.Couponlist coupon) {
        StringBuffer stringBuffer = new StringBuffer();
        switch (coupon.getType()) {
            case "A":
                stringBuffer.append(coupon.getAmount());
                stringBuffer.append("元");
                stringBuffer.append("抵值券");
                break;
            case "D":
                stringBuffer.append(coupon.getAmount());
                stringBuffer.append("元");
                stringBuffer.append("兑换券");
                break;
        }
        return stringBuffer.toString();
    }

    public AvailableCouponDataEntity.Couponlist getItem(int position){
        AvailableCouponDataEntity.Couponlist couponlist = data.get(position);
        return couponlist;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each bind posts a CardSelectedEvent with the full current selection, so listeners hear
        // about the selection on every redraw, not only on clicks.
        final AvailableCouponDataEntity.Couponlist coupon = data.get(position);
        List<AvailableCouponDataEntity.Couponlist> selectedCouponlist = getSelectedCouponlist();
        CardSelectedEvent cardSelectedEvent = new CardSelectedEvent();
        cardSelectedEvent.setSelectedCouponlist(selectedCouponlist);
        EventBus.getDefault().post(cardSelectedEvent);
        // Rows are recycled, so the listener is cleared first; otherwise a row for a status "N" or
        // unusable coupon could keep the click handler of the coupon it showed before.
        holder.itemView.setOnClickListener(null);
        switch (coupon.getStatus()) {
            case "Y":
                if (!coupon.isCanbeused()) {
                    //不可选
                    holder.itemView.setOnClickListener(null);
                } else {
                    //可选
                    holder.itemView.setOnClickListener(view -> {
                        // Deselecting posts a CancelCardEvent with the remaining selection, and
                        // the code below then also posts a CardSelectedEvent, so a deselect sends
                        // both events.
                        if (coupon.isSelected()) {
                            coupon.setSelected(false);
                            List<AvailableCouponDataEntity.Couponlist> couponlists = getSelectedCouponlist();
                            CancelCardEvent cancelCardEvent = new CancelCardEvent();
                            cancelCardEvent.setSelectedCouponlist(couponlists);
                            EventBus.getDefault().post(cancelCardEvent);
                            notifyDataSetChanged();
                        } else {
                            // Selecting goes through the type rules in setSelected, which may
                            // refuse the click or unselect another coupon.
                            setSelected(position);
                        }

                        List<AvailableCouponDataEntity.Couponlist> selectedCouponlist1 = getSelectedCouponlist();
                        CardSelectedEvent cardSelectedEvent1 = new CardSelectedEvent();
                        cardSelectedEvent1.setSelectedCouponlist(selectedCouponlist1);
                        EventBus.getDefault().post(cardSelectedEvent1);

                    });
                }
                break;
            case "N":
                break;
        }

        Log.d("card", coupon.isLimited() + "");


        holder.tvCouponPrice.setText("" + coupon.getAmount());
        holder.tvCouponType.setText(coupon.getCouponrangedesc());
        // The description from the entity wins, and getCouponTitle is used only when it is empty.
        holder.tvTittle.setText(TextUtils.isEmpty(coupon.getTypedesc()) ? getCouponTitle(coupon) : coupon.getTypedesc());
        String endDate = DateUtil.format(coupon.getEnddate(), "yyyy.MM.dd");
        holder.tvTime.setText("有效日期至：" + endDate);
        holder.tvLimitinfo.setText(coupon.getUnusedReason());
        if (coupon.isSelected()) {
            holder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected rows
            // have the same layout.
            holder.tvSelected.setVisibility(View.INVISIBLE);
        }

        // Unusable coupons get the greyed background, show the detail area and the unusable mark,
        // and grey out price and range text.
        if (coupon.isCanbeused()) {
            holder.llBg.setBackgroundResource(R.mipmap.ic_select_coupon_bg);
            holder.viewDetail.setVisibility(View.GONE);
            holder.tvUnMark.setVisibility(View.GONE);
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvCouponType.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.llBg.setBackgroundResource(R.mipmap.ic_select_coupon_un_bg);
            holder.viewDetail.setVisibility(View.VISIBLE);
            holder.tvUnMark.setVisibility(View.VISIBLE);
            holder.tvCouponPrice.setTextColor(mContext.getResources().getColor(R.color.unchecked));
            holder.tvCouponType.setTextColor(mContext.getResources().getColor(R.color.unchecked));
        }
    }

    /**
     * Unselects every "D" coupon and toggles each coupon with the clicked card number. If the
     * click pushes the count past limitTicketCont, the clicked coupon is unselected again and a
     * toast is shown. For example, with a limit of 2 and two "A" coupons already chosen, a third
     * click moves the count from 2 to 3, so the third coupon is turned back off.
     */
    private void selecteA(int selected) {

        List<AvailableCouponDataEntity.Couponlist> temp = getSelectedCouponlist();
        int lastSelectedSize = temp.size();

        AvailableCouponDataEntity.Couponlist currentCoupon = data.get(selected);
        for (AvailableCouponDataEntity.Couponlist couponEntity : data) {
            if (couponEntity.getType().equals("D")) {
                couponEntity.setSelected(false);
            } else {
                if (couponEntity.getCardno().equals(currentCoupon.getCardno())) {
                    couponEntity.setSelected(!couponEntity.isSelected());
                }
            }
        }

        int currentSelectedSize = getSelectedCouponlist().size();

        // With no preselected cards, reaching the limit exactly ends early; the over-limit check
        // below could not fire in that case anyway.
        if (selectedCard.size() == 0 && currentSelectedSize == limitTicketCont) {
            notifyDataSetChanged();
            return;
        }

        if (lastSelectedSize < currentSelectedSize && currentSelectedSize > limitTicketCont) {
            //当前已经选择的数目大于订单的数目
            currentCoupon.setSelected(false);
            ToastUtils.showToast("使用卡券的数量不能超过座位数");
        }

        notifyDataSetChanged();

    }

    /**
     * Mirrors selecteA, but unselects "A" coupons, and when the limit is exceeded it drops the
     * coupon that came first in list order before the click instead of refusing the new one. For
     * example, with a limit of 1 and D1 selected, clicking D2 moves the count from 1 to 2, so D1
     * is unselected and D2 takes its place.
     */
    private void selecteD(int selected) {
        List<AvailableCouponDataEntity.Couponlist> temp = getSelectedCouponlist();
        int lastSelectedSize = temp.size();


        AvailableCouponDataEntity.Couponlist currentCoupon = data.get(selected);
        for (AvailableCouponDataEntity.Couponlist couponEntity : data) {
            if (couponEntity.getType().equals("A")) {
                couponEntity.setSelected(false);
            } else {
                if (couponEntity.getCardno().equals(currentCoupon.getCardno())) {
                    couponEntity.setSelected(!couponEntity.isSelected());
                }
            }
        }

        int currentSelectedSize = getSelectedCouponlist().size();

        if (selectedCard.size() == 0 && currentSelectedSize == limitTicketCont) {
            notifyDataSetChanged();
            return;
        }

        // The lastSelectedSize > 0 test keeps temp.get(0) from running on an empty list.
        if (lastSelectedSize < currentSelectedSize && currentSelectedSize > limitTicketCont && lastSelectedSize > 0) {
            //当前已经选择的数目大于订单的数目
            AvailableCouponDataEntity.Couponlist last = temp.get(0);
            last.setSelected(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Rebuilds the selection by scanning every row on each call, in list order.
     */
    public List<AvailableCouponDataEntity.Couponlist> getSelectedCouponlist() {
        List<AvailableCouponDataEntity.Couponlist> selectedCouponlist = new ArrayList<>();
        for (AvailableCouponDataEntity.Couponlist couponEntity : data) {
            if (couponEntity.isSelected()) {
                selectedCouponlist.add(couponEntity);
            }
        }

        return selectedCouponlist;
    }

    /**
     * Only type "A" goes to selecteA; "D" and any other type follow the selecteD rules.
     */
    private void setSelected(int selected) {
        AvailableCouponDataEntity.Couponlist currentCoupon = data.get(selected);

        if (currentCoupon.getType().equals("A")) {
            selecteA(selected);
        } else {
            selecteD(selected);
        }

        notifyDataSetChanged();
    }


    /**
     * Clears every flag and redraws, then after 200 ms calls successChoose if a callback is set;
     * Observable.timer emits on RxJava's computation scheduler by default, so the callback runs
     * off the main thread.
     */
    public void unSelectedAll() {
        for (AvailableCouponDataEntity.Couponlist couponlist : data) {
            couponlist.setSelected(false);
        }

        notifyDataSetChanged();

        // 延时200毫秒后回调
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            if (null != callback) {
                callback.successChoose();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * ButterKnife.bind fills these fields from the row view using the matching binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.view_card_msg)
        RelativeLayout viewCardMsg;
        @BindView(R.id.tv_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_select)
        TextView tvSelected;
        @BindView(R.id.view_detail)
        RelativeLayout viewDetail;
        @BindView(R.id.tv_limitinfo)
        TextView tvLimitinfo;
        @BindView(R.id.tv_un_mark)
        TextView tvUnMark;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCallback(Callback cb) {
        this.callback = cb;
    }

    /**
     * Told when unSelectedAll has finished clearing the selection.
     */
    public interface Callback {
        void successChoose();
    }
}
