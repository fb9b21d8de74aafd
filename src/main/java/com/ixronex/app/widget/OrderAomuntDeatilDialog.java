/*
 * Builds a bottom-sheet dialog showing an order's amount breakdown. The constructor inflates the
 * layout, fills in the total and at most one extra line item, and wires up the pay and dismiss
 * views; show, dismiss and isShowing then forward to the dialog. The extra row is a VIP balance
 * deduction when the order used one, otherwise the second entry of a two-entry item list. Pay
 * clicks reach the caller's listener only when Utils.isFastClick returns true.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.OrderBaseItemEntity;
import com.ixronex.app.model.entity.OrderDetailDataEntity;
import com.ixronex.app.utils.Utils;

import java.text.DecimalFormat;

public class OrderAomuntDeatilDialog {
    /**
     * Assigned during construction, so the public methods can be called any time after the
     * constructor.
     */
    private BottomSheetDialog dialog;

    public OrderAomuntDeatilDialog(Context context,int seatCount,OrderDetailDataEntity orderDetailDataEntity,View.OnClickListener clickListener) {
        initDialog(context,seatCount,orderDetailDataEntity,clickListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public boolean isShowing(){
        return  dialog.isShowing();
    }

    private void initDialog(Context context,int seatCount,OrderDetailDataEntity orderDetailDataEntity,View.OnClickListener clickListener){

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_order_amount_detail,null,false);

        TextView textviewAmount = view.findViewById(R.id.textview_amount);
        // Passing through a string and parsing gives a Double from the amount; the 0.## pattern
        // keeps at most two decimals and drops trailing zeros, e.g. 35.50 prints as 35.5 and 35.00
        // as 35.
        String str = ""+orderDetailDataEntity.getOrder().getAmount();
        Double moviePirce = Double.parseDouble(str);
        //保留两位小数点
        DecimalFormat df = new DecimalFormat("0.##");
        String moviepirce1 = df.format(moviePirce);
        textviewAmount.setText(moviepirce1);

        LinearLayout linearLayout_item_container = view.findViewById(R.id.linearLayout_item_container);
        // VIP usage is divided by 100 and negated, so a use of 1250 becomes -12.5; typed VIP, it
        // is formatted as-is by createItemView and shows as -12.5.
        if(orderDetailDataEntity.getOrder().getVipuseamount()>0){
            OrderBaseItemEntity vipOrderBaseItemEntity = new OrderBaseItemEntity();
            vipOrderBaseItemEntity.setSeqno(100);
            vipOrderBaseItemEntity.setItemdesc("蚂叶余额");
            vipOrderBaseItemEntity.setItemtype("VIP");
            float vipAmount = orderDetailDataEntity.getOrder().getVipuseamount();
            vipOrderBaseItemEntity.setAmount(-(float) vipAmount/100);
            linearLayout_item_container.addView(createItemView(view,vipOrderBaseItemEntity,seatCount));
        }else {
            OrderBaseItemEntity vipOrderBaseItemEntity = new OrderBaseItemEntity();
            // Without VIP usage, only a list of exactly two items adds a row, copied from the
            // second; any other size shows the total alone.
            if(orderDetailDataEntity.getOrder().getItemList().size()==2) {
                vipOrderBaseItemEntity.setItemdesc(orderDetailDataEntity.getOrder().getItemList().get(1).getItemdesc());
                vipOrderBaseItemEntity.setItemtype(orderDetailDataEntity.getOrder().getItemList().get(1).getItemtype());
                vipOrderBaseItemEntity.setAmount(orderDetailDataEntity.getOrder().getItemList().get(1).getAmount());
                linearLayout_item_container.addView(createItemView(view,vipOrderBaseItemEntity,seatCount));
            }
        }

        dialog = new BottomSheetDialog(context);
        // The dialog is not dismissed here; closing after payment is left to the listener.
        view.findViewById(R.id.textView_pay).setOnClickListener(v->{
            if(Utils.isFastClick(v)) {
                Log.d("double","pay  dialog");
                clickListener.onClick(v);
            }
        });
        view.findViewById(R.id.view_dissmiss).setOnClickListener(v->{
            dialog.dismiss();
        });
       dialog.setContentView(view);

    }

    /**
     * Inflates one row using the container for its layout params without attaching it; the caller
     * adds it.
     */
    private static View createItemView(LinearLayout view,OrderBaseItemEntity entity,int seatCount){
        View itemview = LayoutInflater.from(view.getContext()).inflate(R.layout.itemview_order_detail,view,false);

        TextView name = itemview.findViewById(R.id.textview_name);
        // Type E rows get a 含 prefix on their description; every other type, N included, shows the
        // description unchanged.
        if("N".equals(entity.getItemtype())){
            name.setText(entity.getItemdesc());
        }else if("E".equals(entity.getItemtype())){
            name.setText("含"+entity.getItemdesc());
        }else {
            name.setText(entity.getItemdesc());
        }
        TextView item_amount = itemview.findViewById(R.id.textview_item_amount);
        String str = ""+entity.getAmount();
        Double moviePirce = Double.parseDouble(str);
        String orderPirce;
        // Only type E amounts are divided by 100; the sign is removed before formatting and
        // written in front, e.g. an E amount of -350 shows as -3.5.
        if("E".equals(entity.getItemtype())){
            if(moviePirce>=0) {
                //保留两位小数点
                DecimalFormat df = new DecimalFormat("0.##");
                orderPirce = ""+df.format((double)(moviePirce/ 100));
            }else {
                DecimalFormat df = new DecimalFormat("0.##");
                orderPirce = "-" + df.format(Math.abs(moviePirce/ 100));
            }
        }else {
            if(moviePirce>=0) {
                //保留两位小数点
                DecimalFormat df = new DecimalFormat("0.##");
                orderPirce = ""+df.format(moviePirce);
            }else {
                DecimalFormat df = new DecimalFormat("0.##");
                orderPirce = "-" + df.format(Math.abs(moviePirce));
            }
        }
        item_amount.setText(orderPirce);

        return itemview;
    }
}
