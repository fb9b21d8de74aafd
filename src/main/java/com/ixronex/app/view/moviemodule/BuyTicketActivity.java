/*
 * Shows a movie screen with a tab strip over a two-page ViewPager, a location label, a search
 * button and a bottom bar that opens other sections. Callers start it through luach, which passes
 * the index of the first page to show and an optional boolean flag. onCreate reads those extras,
 * binds the views, registers with EventBus, attaches the presenter and then builds the UI, in that
 * order. The location label shows the city from AppConfigManger at startup and again whenever a
 * SelectCityEvent arrives, until onDestroy unregisters. Each bottom-bar item starts another
 * activity and finishes this one.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.membermodule.MyShop4Point2Activity;
import com.ixronex.app.view.moviemodule.event.SelectCityEvent;
import com.ixronex.app.view.moviemodule.fragment.ShangYingNowFragment;
import com.ixronex.app.view.moviemodule.fragment.ShangYingSoonFragment;
import com.ixronex.app.view.moviemodule.mvp.BuyTicketPresenter;
import com.ixronex.app.view.moviemodule.mvp.BuyTicketView;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;
import com.ixronex.app.view.showmodule.ShowListActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyTicketActivity extends BaseMvpActivity<BuyTicketView, BuyTicketPresenter> implements BuyTicketView {
    /**
     * Extra keys written by luach and read in onCreate; both sides must use the same strings or
     * the values fall back to their defaults.
     */
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_FROM_MLINK = "isfrommlink";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    /**
     * Index of the page shown first: 0 opens the first fragment, 1 the second, and 0 is used when
     * the extra is absent.
     */
    private int type;
    /**
     * Defaults to false when the starter leaves the extra out, as the two-argument luach does.
     */
    private boolean isFromMlink;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    @BindView(R.id.textView_location)
    TextView tvLocation;
    @BindView(R.id.imageView_search)
    ImageView imageViewSearch;
    @BindView(R.id.textView_buy_home)
    TextView textViewHome;
    @BindView(R.id.textView_buy_mall)
    TextView textViewMall;
    @BindView(R.id.textView_buy_show)
    TextView textViewShow;
    @BindView(R.id.textView_buy_mine)
    TextView textViewMine;
    @BindView(R.id.imageView_buy_home)
    ImageView imageViewHome;
    @BindView(R.id.imageView_buy_show)
    ImageView imageViewShow;
    @BindView(R.id.imageView_buy_mall)
    ImageView imageViewMall;
    @BindView(R.id.imageView_buy_mine)
    ImageView imageViewMine;

    /**
     * Puts only the page index in the intent, so onCreate reads isFromMlink as false.
     */
    public static void luach(Context context, int type) {
        Intent starter = new Intent(context, BuyTicketActivity.class);
        starter.putExtra(INTENT_TYPE, type);
        context.startActivity(starter);
    }

    public static void luach(Context context, int type, boolean isFromMlink) {
        Intent starter = new Intent(context, BuyTicketActivity.class);
        starter.putExtra(INTENT_TYPE, type);
        starter.putExtra(INTENT_FROM_MLINK, isFromMlink);
        context.startActivity(starter);
    }

    private BuyTicketPresenter buyTicketPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_ticket);
        // The extras are read before initViews because initTab uses type to pick the starting
        // page.
        type = getIntent().getIntExtra(INTENT_TYPE, 0);
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);
        // Binding runs after setContentView so the ids can be found, and before initViews, which
        // uses every bound field.
        ButterKnife.bind(this);
        // Registration is matched by the unregister in onDestroy; without it onSelectCityEvent
        // would never run.
        EventBus.getDefault().register(this);
        // The presenter is created, handed to the base class and given this view before any UI
        // work, so it is ready when the fragments or clicks need it.
        buyTicketPresenter = createPresenter();
        setPresenter(buyTicketPresenter);
        buyTicketPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        initTab();
        tvLocation.setText(appConfigManger.getLocationCity());
        // Opens the city picker with argument 1; the label is updated later by onSelectCityEvent,
        // not by a result returned here.
        tvLocation.setOnClickListener(view -> SelectCityActitity.luach(BuyTicketActivity.this, 1));
        imageViewSearch.setOnClickListener(view -> HomeSearchActivity.luach(BuyTicketActivity.this, "movie"));

        // Each icon and its text label do the same thing: start the target screen, then finish
        // this one so going back from the target does not return here.
        imageViewMall.setOnClickListener(view -> {
            MyShop4Point2Activity.luach(BuyTicketActivity.this);
            finish();
        });
        textViewMall.setOnClickListener(view -> {
            MyShop4Point2Activity.luach(BuyTicketActivity.this);
            finish();
        });
        imageViewHome.setOnClickListener(view -> {
            HomeActivity.luach(BuyTicketActivity.this);
            finish();
        });
        textViewHome.setOnClickListener(view -> {
            HomeActivity.luach(BuyTicketActivity.this);
            finish();
        });

        imageViewMine.setOnClickListener(view -> {
            MineActivity.luach(BuyTicketActivity.this);
            finish();
        });
        textViewMine.setOnClickListener(view -> {
            MineActivity.luach(BuyTicketActivity.this);
            finish();
        });
        imageViewShow.setOnClickListener(view -> {
            ShowListActivity.luach(BuyTicketActivity.this);
            finish();
        });
        textViewShow.setOnClickListener(view -> {
            ShowListActivity.luach(BuyTicketActivity.this);
            finish();
        });
    }

    private void initTab() {
        // Titles pair with mFragments by index, so both must keep the same order and length:
        // getCount uses the list, while getPageTitle indexes this array.
        mTitles = new String[]{"正在上映", "即将上映"};
        mFragments = new ArrayList<>();
        mFragments.add(ShangYingNowFragment.newInstance());
        mFragments.add(ShangYingSoonFragment.newInstance());
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set before
        // setViewPager.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(viewPager);
        // A tap on a tab moves the pager to that page; tapping the current tab again does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the tabs exist so the strip follows the change; ViewPager clamps the index to
        // its page range, so type 1 opens the second page and type 5 also ends on the second page.
        viewPager.setCurrentItem(type);
    }

    @Override
    public BuyTicketPresenter createPresenter() {
        return new BuyTicketPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so the bus no longer calls into this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSelectCityEvent(SelectCityEvent event) {
        tvLocation.setText(appConfigManger.getLocationCity());
    }

    private MyPagerAdapter mAdapter;

    /**
     * Returns the two fragments already built in initTab instead of creating new ones per
     * position.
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
}
