/*
 * Shows one goods item: it reads the item id from the launching intent, asks the presenter to load
 * it, and on success fills the toolbar and builds a two-page pager with a goods page and a detail
 * page. The goods page reports the chosen quantity through sendAmount, which stores it in amount.
 * When the buy button is clicked, that stored quantity is sent to the presenter to create an
 * order. A created order opens the order detail screen. The presenter also drives the loading
 * dialog, error toasts and the pending-payment prompt through the view callbacks.
 */
package com.ixronex.app.view.goodsmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.goodsmodule.fragment.DetailFragment;
import com.ixronex.app.view.goodsmodule.fragment.GoodsFragment;
import com.ixronex.app.view.goodsmodule.mvp.GoodsPresenter;
import com.ixronex.app.view.goodsmodule.mvp.GoodsView;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsView, GoodsPresenter> implements GoodsView, GoodsFragment.CallBackValue {
    /**
     * Extra key shared by luach, which writes the id, and onCreate, which reads it back.
     */
    private static final String PID = "pid";

    /**
     * 加载dialog
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private Dialog dialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    private MyPagerAdapter mAdapter;

    private GoodsPresenter goodsPresenter;
    private long pid;

    @BindView(R.id.textView_goodsdetail_buy)
    TextView textViewBuy;

    /**
     * Entry point for other screens: puts pid under PID so onCreate can read it.
     */
    public static void luach(Context context, long pid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(PID, pid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Views must be bound before initViews touches the toolbar, or those fields are still
        // null.
        ButterKnife.bind(this);
        goodsPresenter = createPresenter();
        setPresenter(goodsPresenter);
        // The view is attached before getGoods so the presenter has somewhere to deliver
        // getGoodsSuccess or showError.
        goodsPresenter.attachView(this);
        // A missing extra yields 0, and that 0 is still sent to the presenter as the id.
        pid = getIntent().getLongExtra(PID, 0);
        initViews();
        goodsPresenter.getGoods(pid);
    }

    @NonNull
    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("商品详情");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Created once here so showDialog and dismissDialog work on the same dialog instance.
        dialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * mTitles and mFragments are index-aligned: MyPagerAdapter returns mTitles[i] as the tab label
     * for mFragments.get(i). data is the item as JSON for the goods page, and content is the text
     * for the detail page.
     */
    private void initTab(String data, String content) {
        mTitles = new String[]{"商品", "详情"};
        mFragments = new ArrayList<>();
        mFragments.add(GoodsFragment.newInstance(data));
        mFragments.add(DetailFragment.newInstance(content));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Called after setAdapter because the tab layout takes its tab labels from the pager's
        // adapter.
        mTabLayout.setViewPager(viewPager);

        //tab监听
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    public void getGoodsSuccess(final GoodsDataEntity data) {
        if (data != null) {
            String title = data.getGoods().getTitle();
            // The toolbar title is capped at 10 characters: a 14-character title shows only its
            // first 10, and one of 10 or fewer is shown whole.
            if (title.length() > 10) {
                toolbar.setTitle(title.substring(0, 10));
            } else {
                toolbar.setTitle(title);
            }
            // The whole entity is turned into JSON so it fits in the fragment's argument bundle;
            // GoodsFragment parses it back.
            initTab(new Gson().toJson(data), data.getGoods().getContent());
            // The listener reads the amount field when clicked, not when registered, so it uses
            // the latest quantity from sendAmount, or 1 if none has arrived.
            textViewBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //创建订单
                    goodsPresenter.createOrder(data.getGoods().getId(), amount);
                }
            });
            // Must follow setOnClickListener, since registering a listener makes the view
            // clickable again and would undo a false flag.
            canBuy(data.getGoods().isCanbuy());
        }
    }

    @Override
    public void createSuccess(TradenoDataEntity data) {
        //创建订单成功，跳转到订单详情
        OrderDeatailActivity.luach(this, data.getTradeno(), true);
    }

    @Override
    public void showPayOrders() {
        NeedPayPresenter.showNeedPay(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismissal waits 500 ms on a weak handler, so a quick load still shows the dialog briefly; if
     * the dialog is not showing, nothing is posted.
     */
    @Override
    public void dismissDialog() {
        if (dialog.isShowing()) {
            loadingWeakHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 500);
        }
    }

    /**
     * Enables or disables the buy button and swaps its background and text colours to match.
     */
    public void canBuy(boolean flag) {
        if (flag) {
            textViewBuy.setClickable(true);
            textViewBuy.setBackgroundResource(R.color.checked);
            textViewBuy.setTextColor(getResources().getColor(R.color.black));
        } else {
            textViewBuy.setClickable(false);
            textViewBuy.setBackgroundResource(R.color.unchecked);
            textViewBuy.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Pages come straight from mFragments and titles from mTitles, so both must be filled before
     * this adapter is set on the pager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Quantity to order; starts at 1 and is replaced each time the goods page reports a change.
     */
    private int amount = 1;

    @Override
    public void sendAmount(int amount) {
        this.amount = amount;
    }
}
