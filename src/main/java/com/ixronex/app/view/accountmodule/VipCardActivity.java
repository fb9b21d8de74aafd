/*
 * Hosts a two-page card-and-coupon screen: a ViewPager holding a coupon list fragment and a
 * membership card list fragment, a SlidingTabLayout above it, and a toolbar whose right button
 * opens an add screen for whichever page is showing. onCreate inflates the layout and binds the
 * views, then calls initViews, which sets up the toolbar and ends by calling initTab to build the
 * pages. The titles array and the fragment list are index-aligned, and the inner adapter reads
 * both by position.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.view.accountmodule.fragment.CouponFragment;
import com.ixronex.app.view.accountmodule.fragment.VipFragment;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

/**
 * 会员卡调的界面
 */
public class VipCardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private MyPagerAdapter mAdapter;


    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, VipCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound fields stay unset and
        // initViews would fail on the toolbar.
        setContentView(R.layout.activity_vip_card);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);


        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("卡 券");
        toolbar.setRightText("添加");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setTitleColorResources(R.color.black);
        //返回按钮
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // The add target follows the page shown: position 0 is the coupon page, so it opens
        // AddCouponActivity, and any other position (here only 1) opens AddVipCardActivity.
        toolbar.setRightClick(v -> {
            if (viewPager.getCurrentItem() == 0) {
                AddCouponActivity.luach(this);
            } else {
                AddVipCardActivity.luach(this);
            }
        });

        initTab();
    }

    @Override
    protected void setStatusBar() {
        // Paints the status bar white to match the toolbar background set in initViews.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    private void initTab() {
        // Titles and fragments are kept in the same order, so tab 0 is coupons and tab 1 is cards;
        // a new page must be added to both, or getPageTitle will index past the array.
        mTitles = new String[]{"我的券", "我的卡"};
        mFragments = new ArrayList<>();
        mFragments.add(CouponFragment.newInstance());
        mFragments.add(VipFragment.newInstance());

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tab layout takes its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        mTabLayout.setViewPager(viewPager);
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

    /**
     * Serves the fragments built in initTab by position, returning the same instance from the list
     * each time rather than creating one.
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
