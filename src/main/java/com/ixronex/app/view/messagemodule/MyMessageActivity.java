/*
 * Hosts three message tabs (comments, likes and system messages) in a LazyViewPager driven by a
 * SlidingTabLayout. Selecting a tab reads that tab's item count from the GlobalVariable singleton
 * and posts a WhichFragmentEvent. It also resets the toolbar to its edit state and hides the tab's
 * dot. The toolbar's edit/cancel button works only while the current count is nonzero, and each
 * tap broadcasts an EditCancleEvent over EventBus with the new state and the tab position. Counts
 * can also arrive through callBackSize, and unread totals requested at creation show dots on the
 * like and system tabs.
 */
package com.ixronex.app.view.messagemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.UnreadMsgDataEntity;
import com.ixronex.app.view.messagemodule.entity.EditCancleEvent;
import com.ixronex.app.view.messagemodule.entity.WhichFragmentEvent;
import com.ixronex.app.view.messagemodule.fragment.CommentFragment;
import com.ixronex.app.view.messagemodule.fragment.LikeFragment;
import com.ixronex.app.view.messagemodule.fragment.SystemMsgFragment;
import com.ixronex.app.view.messagemodule.mvp.MyMessagePresenter;
import com.ixronex.app.view.messagemodule.mvp.MyMessageView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.ixronex.app.widget.viewpager.LazyFragmentPagerAdapter;
import com.ixronex.app.widget.viewpager.LazyViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyMessageActivity extends BaseMvpActivity<MyMessageView, MyMessagePresenter> implements MyMessageView,
        EditCallBack {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.lazyViewPager)
    LazyViewPager viewPager;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private MyMessagePresenter myMessagePresenter;
    private MyPagerAdapter mAdapter;
    /**
     * True while the toolbar button offers to enter edit mode, false while it offers to cancel.
     */
    private boolean canEdit = true;
    private GlobalVariable globalVariable = GlobalVariable.getInstance();
    /**
     * Last counts read from GlobalVariable for tab 0 (recSize), tab 2 (sysSize) and tab 1
     * (voteSize).
     */
    private int recSize;
    private int sysSize;
    private int voteSize;

    public static void luach(Context context) {
        Intent starter = new Intent(context, MyMessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        myMessagePresenter = createPresenter();
        setPresenter(myMessagePresenter);
        myMessagePresenter.attachView(this);
        //请求红点数量
        myMessagePresenter.getUnreadCnt();
        initViews();
        initTab();
    }


    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setTitle(R.string.activity_my_msg_title);
        // The right text starts as the edit label, but no click handler exists until a tab is
        // selected or callBackSize runs.
        toolbar.setRightText("编辑");
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initTab() {
        // Titles and fragments are parallel by tab index: 0 comments, 1 likes, 2 system messages.
        mTitles = new String[]{"评论", "点赞", "系统消息"};
        mFragments = new ArrayList<>();
        mFragments.add(CommentFragment.newInstance());
        mFragments.add(LikeFragment.newInstance());
        mFragments.add(SystemMsgFragment.newInstance());

        // The adapter reads mFragments and mTitles, so both are filled before it is created.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setNoScroll(true);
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
        mTabLayout.setViewPager(viewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int position) {
                Log.i("json", "onTabSelect: "+position);
                // Positions map to counts: 0 to getRecSize, 1 to getVoteSize, 2 to getSysSize.
                // canClick then enables or clears the button for that tab.
                if (position == 0) {
                    recSize = globalVariable.getRecSize();
                    canClick(recSize, position);
                }
                if (position == 1) {
                    voteSize = globalVariable.getVoteSize();
                    canClick(voteSize, position);
                }
                if (position == 2) {
                    sysSize = globalVariable.getSysSize();
                    canClick(sysSize, position);
                }
                // Every selection posts the position with false and returns the toolbar to its
                // edit label.
                EventBus.getDefault().post(new WhichFragmentEvent(position, false));
                setToolbarEdit();
                mTabLayout.hideMsg(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public MyMessagePresenter createPresenter() {
        return new MyMessagePresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void canClick(int size, final int position) {
        // A nonzero count installs a toggle bound to this position, and each tap flips canEdit and
        // posts !canEdit. For example, from canEdit true on tab 1, a tap shows the cancel label
        // and posts EditCancleEvent(true, 1). A zero count removes the handler but leaves the
        // current label.
        if (size != 0){
            toolbar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canEdit){
                        setToolbarCancle();
                    }else {
                        setToolbarEdit();
                    }
                    Log.i("json", canEdit+"onClick: "+position);
                    EventBus.getDefault().post(new EditCancleEvent(!canEdit,position));
                }
            });
        }else {
            toolbar.setRightClick(null);
        }
    }

    @Override
    public void showUnreadCnt(UnreadMsgDataEntity unreadMsgDataEntity) {
        // Only the like (1) and system (2) tabs get dots; the comment count is not read here, and
        // each dot gets its own margin values.
        if (unreadMsgDataEntity.getVotecnt() != 0){
            mTabLayout.showDot(1);
            mTabLayout.setMsgMargin(1,50,5);
        }
        if (unreadMsgDataEntity.getSyscnt() != 0){
            mTabLayout.showDot(2);
            mTabLayout.setMsgMargin(2,35,5);
        }
    }

    /**
     * Serves pages and titles straight from the outer lists, so its count and indices follow
     * mFragments.
     */
    private class MyPagerAdapter extends LazyFragmentPagerAdapter {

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
        protected Fragment getItem(ViewGroup container, int position) {
            return mFragments.get(position);
        }
    }


    public void setToolbarCancle() {
        toolbar.setRightText("取消");
        canEdit = false;
    }

    public void setToolbarEdit(){
        toolbar.setRightText("编辑");
        canEdit = true;
    }

    /**
     * Any holder of this EditCallBack can report a new count for a position, which re-runs
     * canClick so the button is enabled or cleared without a tab change.
     */
    @Override
    public void callBackSize(int size, int position) {
        canClick(size,position);
    }
}
