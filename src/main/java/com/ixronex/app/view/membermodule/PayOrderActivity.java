/*
 * Shows paid orders in four tabs, each a fragment chosen through a sliding tab strip above a
 * ViewPager. onCreate inflates the layout, binds views with ButterKnife and then builds the
 * toolbar and tabs. initTab fills a title list and a fragment list in matching order, and the
 * inner adapter reads both by position. Tapping a tab moves the pager, and the tab strip follows
 * pager swipes.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.view.membermodule.fragment.GoodsOrderFragment;
import com.ixronex.app.view.membermodule.fragment.MovieOrderFragment;
import com.ixronex.app.view.membermodule.fragment.ShopOrderFragment;
import com.ixronex.app.view.membermodule.fragment.ShowOrderFragment;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    private MyPagerAdapter mAdapter;

    /**
     * Starts this screen from any Context; no extras are passed, so the screen takes no input.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,PayOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        // Binding must come before initViews, which dereferences the bound toolbar, pager and tab
        // layout.
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("已支付");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initTab();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }

    private void initTab() {
        // Titles and fragments are matched by index: getCount uses the fragment list but
        // getPageTitle indexes the titles, so both must keep the same length and order.
        mTitles = new String[]{"电影", "演出", "电子码", "商城"};
        mFragments = new ArrayList<>();
        mFragments.add(MovieOrderFragment.newInstance());
        mFragments.add(ShowOrderFragment.newInstance());
        mFragments.add(GoodsOrderFragment.newInstance());
        mFragments.add(ShopOrderFragment.newInstance());
        //绑定
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The pager gets its adapter before the tab layout is attached, since the tab strip reads
        // the adapter for its tab count and titles.
        viewPager.setAdapter(mAdapter);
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

        // Opens on the first tab, the movie orders.
        viewPager.setCurrentItem(0);
    }
    /**
     * Serves the prebuilt fragments instead of creating new ones and reads the activity's lists on
     * each call, so those lists must be filled before the adapter is set.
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
