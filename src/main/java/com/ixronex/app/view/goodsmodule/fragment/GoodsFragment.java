/*
 * Renders the goods page of the detail screen from the JSON string handed over in its arguments.
 * newInstance stores the string, onCreateView parses it into a GoodsDataEntity, and onViewCreated
 * binds the views. It then fills them with the item's pictures, texts, prices, stock and seller
 * details. Quantity changes in the amount view are forwarded to the host activity, which must
 * implement CallBackValue.
 */
package com.ixronex.app.view.goodsmodule.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.widget.AmountView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

public class GoodsFragment extends Fragment {
    @BindView(R.id.simpleDraweeView_goods)
    SimpleDraweeView simpleDraweeViewGoods;

    @BindView(R.id.textView_title)
    TextView textViewTitle;
    //副标题
    @BindView(R.id.textview_subtitle)
    TextView textViewSubtitle;
    //有效期
    @BindView(R.id.textView_expirydate)
    TextView textViewExpirydate;
    //售价
    @BindView(R.id.textView_saleprice)
    TextView textViewSaleprice;
    //面值
    @BindView(R.id.textView_faceprice)
    TextView textViewFaceprice;
    //数量
    @BindView(R.id.amountView)
    AmountView amountView;
    //最大数量
    @BindView(R.id.textView_max)
    TextView textViewMax;
    //商家logo
    @BindView(R.id.simpleDraweeView_goodshop)
    SimpleDraweeView simpleDraweeViewGoodshop;
    //商家昵称
    @BindView(R.id.textView_goodshop_name)
    TextView textViewGoodshopName;
    //商家电话
    @BindView(R.id.textView_goodshop_phone)
    TextView textViewGoodshopPhone;

    /**
     * Argument key used by newInstance to store the JSON and by onCreateView to read it back.
     */
    private static final String INTENT_DATA = "data";

    private CallBackValue callBackValue;
    private GoodsDataEntity data;

    /**
     * 创建Fragment并传入商品数据的JSON
     */
    public static GoodsFragment newInstance(String data) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host to CallBackValue; a host that does not implement it fails here with a
        // ClassCastException.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Parsed here, before the view exists, so data is ready by the time onViewCreated calls
        // initData.
        data = new Gson().fromJson(bundle.getString(INTENT_DATA), GoodsDataEntity.class);
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        //商品banner图
        ImageUtils.load(simpleDraweeViewGoods, data.getGoods().getBannerpic());
        //商品主标题
        textViewTitle.setText(data.getGoods().getTitle());
        //商品副标题
        textViewSubtitle.setText(data.getGoods().getSubtitle());
        // The expiry date is shown after a fixed label prefix.
        textViewExpirydate.setText("有效期：" + data.getGoods().getExpirydate());

        //售价
        textViewSaleprice.setText(data.getGoods().getSaleprice() / 100 + "");
        //面值
        textViewFaceprice.setText(data.getGoods().getFaceprice() / 100 + "");
        // Draws the face price struck through.
        textViewFaceprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //剩余库存
        textViewMax.setText("（库存余量" + data.getGoods().getRemainnum() + "件）");

        //商家logo
        ImageUtils.load(simpleDraweeViewGoodshop, data.getGoods().getChannel().getLogo());
        //商家名称
        textViewGoodshopName.setText(data.getGoods().getChannel().getName());
        //商家电话
        textViewGoodshopPhone.setText(data.getGoods().getChannel().getContactphone());

        // The remaining stock count is handed to the amount view as its storage value, the same
        // number shown in textViewMax.
        amountView.setGoods_storage(data.getGoods().getRemainnum());
        // Each quantity change is passed on at once, so the activity always holds the latest value
        // when the buy button is clicked.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view,int amount) {
                //数量回调给Activity
                callBackValue.sendAmount(amount);
            }
        });
    }

    /**
     * Implemented by the host activity to receive each new quantity from the amount view.
     */
    public interface CallBackValue {
        void sendAmount(int amount);
    }
}
