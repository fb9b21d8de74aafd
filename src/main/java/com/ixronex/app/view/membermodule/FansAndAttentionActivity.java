/*
 * Shows a member's following list and fans list as two swipeable tabs under a SlidingTabLayout.
 * The launch extras are read in onCreate before initViews, because both fragments receive them
 * through one shared Bundle. The fans extra only decides which tab opens first. MyPagerAdapter
 * serves the two prebuilt fragments in the same order as the tab titles.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.view.membermodule.fragment.AttentionFragment;
import com.ixronex.app.view.membermodule.fragment.FansFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class FansAndAttentionActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    /**
     * Set to -1 when the launch intent has no member id extra.
     */
    private int memberId;
    private boolean isGuest;
    private boolean isFans;
    private static final String INTENT_MEMBER_ID = "memberid";
    private static final String INTENT_IS_GUEST = "isGuest";
    private static final String INTENT_IS_FANS = "isFans";

    /**
     * Starts the screen for one member; isGuest is passed on to both fragments, and isFans opens
     * the fans tab.
     */
    public static void luach(Context context, int memberId, boolean isGuest, boolean isFans) {
        Intent starter = new Intent(context, FansAndAttentionActivity.class);
        starter.putExtra(INTENT_MEMBER_ID, memberId);
        starter.putExtra(INTENT_IS_GUEST, isGuest);
        starter.putExtra(INTENT_IS_FANS, isFans);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_attention);
        // Applies the right-in window animation style to this activity's window.
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        memberId = getIntent().getIntExtra(INTENT_MEMBER_ID, -1);
        isGuest = getIntent().getBooleanExtra(INTENT_IS_GUEST, false);
        isFans = getIntent().getBooleanExtra(INTENT_IS_FANS, false);
        initViews();
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(v -> onBackPressed());
        initTab();
        // Tab index 1 holds the fans fragment; without the flag the pager stays on tab 0, the
        // following list.
        if (isFans) {
            mTabLayout.setCurrentTab(1);
        }
    }

    private void initTab() {
        mTitles = new String[]{"关注", "粉丝"};
        mFragments = new ArrayList<>();
        // Both fragments receive this same Bundle with the keys "id" and "isGuest".
        Bundle bundle = new Bundle();
        bundle.putInt("id", memberId);
        bundle.putBoolean("isGuest", isGuest);
        AttentionFragment attentionFragment = AttentionFragment.newInstance();
        attentionFragment.setArguments(bundle);
        // setParmas runs after setArguments, so the arguments are already attached when it runs.
        attentionFragment.setParmas();
        FansFragment fansFragment = FansFragment.newInstance();
        fansFragment.setArguments(bundle);
        fansFragment.setParmas();
        // The order of adding sets the tab order and has to match mTitles, the following list
        // first and fans second.
        mFragments.add(attentionFragment);
        mFragments.add(fansFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager adapter is attached first because the tab layout takes its tab count and
        // titles from it.
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Returns fragments from the prebuilt list rather than creating them; the count and titles
     * come from mFragments and mTitles, which initTab fills in matching order.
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
            //这个是titltabs的title显示
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
