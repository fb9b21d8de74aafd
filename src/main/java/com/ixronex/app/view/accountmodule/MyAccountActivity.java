/*
 * Wallet screen with two tabs, diamond balance and coupons, held in a ViewPager. onCreate attaches
 * the presenter and requests the coupon switch and the pay permission. The presenter answers
 * through setCouponSwitch and isUserCanPay, which store flags that decide what the toolbar's right
 * button opens. The balance and coupon count arrive as EventBus events, and the balance is
 * requested again on every onResume. Each tab click rewires the toolbar's right click, so its
 * action follows the current tab. Payment events set isCanAnim, which goAnim clears.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.WeChatPayEvent;
import com.ixronex.app.model.entity.UserPermissionEntity;
import com.ixronex.app.view.accountmodule.event.CanAnimEvent;
import com.ixronex.app.view.accountmodule.event.CouponCountEvent;
import com.ixronex.app.view.accountmodule.event.DiamondBalanceEvent;
import com.ixronex.app.view.accountmodule.event.PaySuccessEvent;
import com.ixronex.app.view.accountmodule.fragment.CouponFragment;
import com.ixronex.app.view.accountmodule.fragment.DiamondFragment;
import com.ixronex.app.view.accountmodule.mvp.MyAccountPresenter;
import com.ixronex.app.view.accountmodule.mvp.MyAccountView;
import com.ixronex.app.widget.NoScrollViewPager;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyAccountActivity extends BaseMvpActivity<MyAccountView, MyAccountPresenter> implements MyAccountView {


    private MyAccountPresenter myAccountPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_dm_count)
    TextView textViewDmCount;
    @BindView(R.id.textView_dm)
    TextView textViewDm;
    @BindView(R.id.ll_dm)
    LinearLayout linearLayoutDm;
    @BindView(R.id.view_dm)
    View viewDm;
    @BindView(R.id.textView_coup_count)
    TextView textViewCoupCount;
    @BindView(R.id.textView_coup)
    TextView textViewCoup;
    @BindView(R.id.ll_coup)
    LinearLayout linearLayoutCoup;
    @BindView(R.id.view_coup)
    View viewCoup;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    /**
     * Index 0 is the diamond fragment and index 1 the coupon fragment. The tab listeners'
     * setCurrentItem calls and the pager adapter rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private DiamondFragment dmFragment;
    private CouponFragment coupFragment;

    private MyPagerAdapter myPagerAdapter;
    /**
     * Starts as true, so until the presenter reports, the add-coupon action opens and the coupon
     * count is shown as received.
     */
    private Boolean isCouponAble = true;
    /**
     * Starts as false. If the diamond tab is chosen before the permission arrives, the right
     * button opens DiamondRechargeActivity.
     */
    private Boolean isUserCanPay = false;
    /**
     * Set by the payment events and cleared by goAnim.
     */
    private boolean isCanAnim;

    public static void luach(Context context) {
        Intent starter = new Intent(context, MyAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        // Registered before the presenter requests are made, so events posted in reply during
        // startup can be received.
        EventBus.getDefault().register(this);
        myAccountPresenter = createPresenter();
        setPresenter(myAccountPresenter);
        myAccountPresenter.attachView(this);
        myAccountPresenter.getCouponSwitch();
        myAccountPresenter.isUserCanPay();
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("我的钱包");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the label is set here. The click handler is installed later by diamondRightClick,
        // from isUserCanPay or from the diamond tab click.
        toolbar.setRightText("充值");
        toolbar.setRightTextColorResources(R.color.black);


        // The list must be filled before the adapter is set, since getCount and getItem read it
        // directly.
        getFragments();
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        //设置点击事件
        setListener();
    }

    private void getFragments() {
        dmFragment = (DiamondFragment) DiamondFragment.newInstance();
        coupFragment = (CouponFragment) CouponFragment.newInstance();
        fragments.add(dmFragment);
        fragments.add(coupFragment);
    }


    private void setListener() {
        linearLayoutDm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the diamond tab's colors and underline. It also reinstalls the recharge
                // handler, because choosing the coupon tab replaced the right click.
                viewPager.setCurrentItem(0);
                toolbar.setRightText("充值");
                tabDmChecked(true);
                tabCoupChecked(false);
                viewDm.setVisibility(View.VISIBLE);
                viewCoup.setVisibility(View.INVISIBLE);
                diamondRightClick(isUserCanPay);
            }
        });
        linearLayoutCoup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.setRightText("添加卡券");
                viewPager.setCurrentItem(1);
                // Replaces whatever right-click handler the diamond tab installed. A new listener
                // is made on every tab click.
                toolbar.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("json", "onClick: 1");
                        // Reads the flag at click time, so a switch result that arrives after the
                        // tab was chosen still applies.
                        if (isCouponAble) {//卡券可用
                            AddCouponActivity.luach(v.getContext());
                        } else {
                            showMessage("卡券系统不可用！！");
                        }
                    }
                });
                tabDmChecked(false);
                tabCoupChecked(true);
                viewDm.setVisibility(View.INVISIBLE);
                viewCoup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 卡券系统是否可用
     */
    @Override
    public void setCouponSwitch(Boolean isOpen) {
        // Keeps the flag for the add-coupon action and the coupon count display, and tells the
        // user at once when the system is closed.
        isCouponAble = isOpen;
        if (!isOpen) {
            showMessage("卡券系统不可用！！");
        }
    }

    @Override
    public void isUserCanPay(UserPermissionEntity userPermissionEntity) {
        isUserCanPay = userPermissionEntity.isCanUserPay();
        // The handler is rewired only while the diamond tab is showing; otherwise it would
        // overwrite the coupon tab's add action. If the coupon tab is open, the stored flag is
        // applied when the user returns to the diamond tab.
        if (viewPager.getCurrentItem() == 0) {
            diamondRightClick(isUserCanPay);
        }
    }

    /**
     * A true flag sends the right button to the third-party recharge screen, and false sends it to
     * DiamondRechargeActivity.
     */
    public void diamondRightClick(boolean isUserCanPay) {
        if (isUserCanPay) {
            toolbar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiamondThirdPartRechargeActivity.luach(v.getContext());
                }
            });
        } else {
            toolbar.setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiamondRechargeActivity.luach(v.getContext());
                }
            });
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @NonNull
    @Override
    public MyAccountPresenter createPresenter() {
        return new MyAccountPresenter();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showMessage(String msg) {
        // The base activity's snackbar is used here, while the recharge screen uses Toasts.
        snackbarMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Serves the fixed fragments list, so pages are never created on demand.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Subscribe
    public void onEvent(CouponCountEvent event) {
        int couponCount = event.getCouponCount();
        // While coupons are disabled, the tab shows 0 whatever count the event carries.
        if (isCouponAble) { //卡券可用
            textViewCoupCount.setText("" + couponCount);
        } else {
            textViewCoupCount.setText("" + 0);
        }
    }

    @Subscribe
    public void onEvent(DiamondBalanceEvent event) {
        int dmCount = event.getBalance();
        textViewDmCount.setText("" + dmCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked for on every resume, so returning from a recharge screen refreshes the balance
        // shown through DiamondBalanceEvent.
        myAccountPresenter.getBalance();

    }

    @Subscribe
    public void onEvent(CanAnimEvent event) {
        isCanAnim = event.isCanAnim();
    }

    @Subscribe
    public void onEvent(WeChatPayEvent event) {
        int value = event.getErrorCode();
        switch (value) {
            // Only success (code 0) is handled here; cancel and failure codes leave isCanAnim
            // unchanged.
            case 0:
                //支付成功
                isCanAnim = true;
                break;
        }
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {

        // Unlike the WeChat handler, this can also reset the flag to false when the event reports
        // failure.
        isCanAnim = event.getPaySuccess();
    }


    /**
     * Clears the flag after use, so each successful payment enables it only once.
     */
    public void goAnim() {
        if (isCanAnim) {
            isCanAnim = false;
        }
    }

    /**
     * 选中时tab样式变化，isCkecked==true时表示选中
     */
    public void tabDmChecked(boolean isCkecked) {
        if (isCkecked) {
            textViewDmCount.setTextColor(getResources().getColor(R.color.black));
            textViewDm.setTextColor(getResources().getColor(R.color.black));
        } else {
            textViewDmCount.setTextColor(getResources().getColor(R.color.gray));
            textViewDm.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * 选中时tab样式变化，isCkecked==true时表示选中
     */
    public void tabCoupChecked(boolean isCkecked) {
        if (isCkecked) {
            textViewCoupCount.setTextColor(getResources().getColor(R.color.black));
            textViewCoup.setTextColor(getResources().getColor(R.color.black));
        } else {
            textViewCoupCount.setTextColor(getResources().getColor(R.color.gray));
            textViewCoup.setTextColor(getResources().getColor(R.color.gray));
        }

    }
}
