/*
 * Shows the third-party diamond recharge screen: a grid of fixed amounts, three payment radio
 * buttons and a left card image. onCreateView inflates the layout and binds the views, and
 * onViewCreated then builds the radio button control and the amount list on those bound views. The
 * amounts are built in code, and the adapter receives them together with the grid it fills. The
 * left card image asks the host activity, through BaseDiamondFragment, to switch to item 1.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.view.accountmodule.adapter.SelectedAmountAdapter;
import com.ixronex.app.view.accountmodule.entity.AmountEntity;
import com.ixronex.app.view.homemodule.mvp.HomeFragmentPresenter;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.RadioButtonControl;
import com.ixronex.app.widget.scrollview.SynchronizedScrollView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class DiamondThirdPartRechargeFragment extends BaseDiamondFragment {
    @BindView(R.id.noScrolllGridView)
    NoScrolllGridView noScrolllGridView;
    @BindView(R.id.imageView_wx)
    ImageView imageViewWx;
    @BindView(R.id.radioButton_wechat)
    RadioButton radioButtonWechat;
    @BindView(R.id.relativeLayout_wechat)
    RelativeLayout relativeLayoutWechat;
    @BindView(R.id.imageView_alipay)
    ImageView imageViewAlipay;
    @BindView(R.id.radioButton_alipay)
    RadioButton radioButtonAlipay;
    @BindView(R.id.relativeLayout_alipay)
    RelativeLayout relativeLayoutAlipay;
    @BindView(R.id.imageView_unionpay)
    ImageView imageViewUnionpay;
    @BindView(R.id.radioButton_union)
    RadioButton radioButtonUnion;
    @BindView(R.id.relativeLayout_unionpay)
    RelativeLayout relativeLayoutUnionpay;
    @BindView(R.id.button_done)
    Button buttonDone;
    @BindView(R.id.my_scroll_view)
    SynchronizedScrollView myScrollView;
    @BindView(R.id.imageView_card_left)
    ImageView imageViewCardLeft;
    /**
     * Created in onViewCreated, so it stays null until the view exists.
     */
    private RadioButtonControl radioButtonControl;


    public static Fragment newInstance() {
        Fragment fragment = new DiamondThirdPartRechargeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_third_part_recharge_diamond, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public MvpPresenter createPresenter() {
        // Mosby calls this to get the presenter, which is the same class DiamondRechargeFragment
        // uses.
        return new HomeFragmentPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons are passed in the order Alipay, WeChat, UnionPay, which is not the order the
        // fields are declared in.
        radioButtonControl = new RadioButtonControl(new RadioButton[]{radioButtonAlipay, radioButtonWechat, radioButtonUnion});
        // Each amount keeps a plain digit string as its number and the same value with the yuan
        // sign in front as its display text, for example "50" and "￥50".
        AmountEntity amountEntity1 = new AmountEntity();
        amountEntity1.setNumber("50");
        amountEntity1.setText("￥50");
        AmountEntity amountEntity2 = new AmountEntity();
        amountEntity2.setNumber("100");
        amountEntity2.setText("￥100");
        AmountEntity amountEntity3 = new AmountEntity();
        amountEntity3.setNumber("200");
        amountEntity3.setText("￥200");
        AmountEntity amountEntity4 = new AmountEntity();
        amountEntity4.setNumber("300");
        amountEntity4.setText("￥300");
        AmountEntity amountEntity5 = new AmountEntity();
        amountEntity5.setNumber("500");
        amountEntity5.setText("￥500");
        AmountEntity amountEntity6 = new AmountEntity();
        amountEntity6.setNumber("1000");
        amountEntity6.setText("￥1000");
        // The adapter receives the six amounts in the order 50, 100, 200, 300, 500, 1000.
        List<AmountEntity> datas = new ArrayList<>();
        datas.add(amountEntity1);
        datas.add(amountEntity2);
        datas.add(amountEntity3);
        datas.add(amountEntity4);
        datas.add(amountEntity5);
        datas.add(amountEntity6);
        // The adapter gets the grid view as well as the data, and is then set on that same grid.
        SelectedAmountAdapter amountAdapter = new SelectedAmountAdapter(datas, noScrolllGridView);
        noScrolllGridView.setAdapter(amountAdapter);

        imageViewCardLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends position 1, while DiamondRechargeFragment's right card image sends
                // position 0.
                setCurrentItem(1);
            }
        });
    }


}
