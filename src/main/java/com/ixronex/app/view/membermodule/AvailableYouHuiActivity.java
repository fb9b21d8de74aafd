/*
 * Two-tab picker of cards and coupons, opened for a result. initViews reads the launch extras into
 * two argument bundles. The card fragment becomes page 0 and the coupon fragment page 1 of a
 * ViewPager. Tapping a tab header moves to its page and recolors the headers. The activity is
 * registered with EventBus from onCreate until onDestroy: the fragments' count events fill in the
 * header counts, and a coupon-click event closes the screen.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.view.membermodule.event.LoadCardEvent;
import com.ixronex.app.view.membermodule.event.LoadYouhuiEvent;
import com.ixronex.app.view.membermodule.event.YouhuiClickEvent;
import com.ixronex.app.view.membermodule.fragment.CardFragment;
import com.ixronex.app.view.membermodule.fragment.YouHuiFragment;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AvailableYouHuiActivity extends BaseActivity {


    @BindView(R.id.ll_youhui)
    LinearLayout llYouhui;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.textView_youhui_count)
    TextView tvYouhuiCnt;
    @BindView(R.id.textView_card_count)
    TextView tvCardCnt;
    @BindView(R.id.textView_youhui)
    TextView tvYouhui;
    @BindView(R.id.textView_card)
    TextView tvCard;
    @BindView(R.id.view_youhui)
    View viewYouhui;
    @BindView(R.id.view_card)
    View viewCard;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean isYouhui;
   private ArrayList<Fragment> fragments;

    private String tradeno ;
    private int num;
    private ArrayList<String> selectedCard;
    private Boolean isShow ;
    private String mobile;
    private int spid;


    private static final String  INTENT_KEY_TRADEO="tradeno";
    private static final String  INTENT_KEY_NUM="num";
    private static final String  INTENT_KEY_CARDS="cards";
    private static final String  INTENT_IS_SHOW="cardShow";
    private static final String INTENT_MOBILE="mobile";
    private static final String INTENT_SPID="spid";
    /**
     * code becomes the request code. The selectedYouHuiId argument travels under the "spid" key
     * and reaches the coupon fragment as spid.
     */
    public static void luach(Activity context, String tradeno, int code, int num, ArrayList<String> selectedCard, boolean isShow, String mobile, int selectedYouHuiId){
        Intent intent  = new Intent(context,AvailableYouHuiActivity.class);
        intent.putExtra(INTENT_KEY_TRADEO,tradeno);
        intent.putExtra(INTENT_KEY_NUM,num);
        intent.putStringArrayListExtra(INTENT_KEY_CARDS,selectedCard);
        intent.putExtra(INTENT_IS_SHOW,isShow);
        intent.putExtra(INTENT_MOBILE,mobile);
        intent.putExtra(INTENT_SPID,selectedYouHuiId);
        context.startActivityForResult(intent,code);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_view_couponandactivity_pop);
        ButterKnife.bind(this);
        // Registered before initViews creates the fragments, so count events they post can be
        // received. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("优惠券");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> onBackPressed());
        fragments = new ArrayList<>();
        tradeno = getIntent().getStringExtra(INTENT_KEY_TRADEO);
        // Missing int extras read as -1, and the show flag defaults to true.
        num = getIntent().getIntExtra(INTENT_KEY_NUM,-1);
        selectedCard = getIntent().getStringArrayListExtra(INTENT_KEY_CARDS);
        isShow = getIntent().getBooleanExtra(INTENT_IS_SHOW,true);
        mobile = getIntent().getStringExtra(INTENT_MOBILE);
        spid = getIntent().getIntExtra(INTENT_SPID,-1);

        // The card page gets the trade number, count, selected cards and show flag. The coupon
        // page gets the trade number, mobile and spid.
        Bundle bundle=new Bundle();
        bundle.putString(INTENT_KEY_TRADEO,tradeno);
        bundle.putInt(INTENT_KEY_NUM,num);
        bundle.putStringArrayList(INTENT_KEY_CARDS,selectedCard);
        bundle.putBoolean(INTENT_IS_SHOW,isShow);

        Bundle bundleYouhui=new Bundle();
        bundleYouhui.putString(INTENT_KEY_TRADEO,tradeno);
        bundleYouhui.putString(INTENT_MOBILE,mobile);
        bundleYouhui.putInt(INTENT_SPID,spid);

        mCardFragment = (CardFragment) CardFragment.newInstance();

        // Arguments are attached before setParmas is called on the fragment.
        mCardFragment.setArguments(bundle);
        mCardFragment.setParmas();
        // Insertion order fixes the page indexes: card is 0 and coupon is 1. The tab click
        // handlers use those indexes.
        fragments.add(mCardFragment);

        youHuiFragment = new YouHuiFragment();
        youHuiFragment.setArguments(bundleYouhui);
        fragments.add(youHuiFragment);

        // The adapter is created only after both fragments are in the list it reads from.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        initTab();
        setListener();

    }
    private  MyPagerAdapter myPagerAdapter;
    private CardFragment mCardFragment;
    private YouHuiFragment youHuiFragment;


    /**
     * Serves pages straight from the outer fragments list, so here the count is 2.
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

    private void initTab() {
        //设置ViewPager页面滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setStatusBar() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setListener() {
        llYouhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the coupon fragment, by the order in initViews.
                viewPager.setCurrentItem(1);
                tabYouHuiChecked(true);
                tabCardChecked(false);
                viewYouhui.setVisibility(View.VISIBLE);
                viewCard.setVisibility(View.INVISIBLE);

            }
        });

        llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Page 0 is the card fragment.
                viewPager.setCurrentItem(0);
                tabYouHuiChecked(false);
                tabCardChecked(true);
                viewYouhui.setVisibility(View.INVISIBLE);
                viewCard.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the background area closes the screen.
        viewBg.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Black marks the selected header and gray the other one. tabCardChecked does the same for the
     * card header.
     */
    private void tabYouHuiChecked(boolean isCkecked) {
        if (isCkecked) {
            tvYouhuiCnt.setTextColor(getResources().getColor(R.color.black));
            tvYouhui.setTextColor(getResources().getColor(R.color.black));

        } else {
            tvYouhuiCnt.setTextColor(getResources().getColor(R.color.gray));
            tvYouhui.setTextColor(getResources().getColor(R.color.gray));

        }
    }

    private void tabCardChecked(boolean isCkecked) {
        if (isCkecked) {
            tvCardCnt.setTextColor(getResources().getColor(R.color.black));
            tvCard.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvCardCnt.setTextColor(getResources().getColor(R.color.gray));
            tvCard.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    @Subscribe
    public void onLoadCardEvent(LoadCardEvent event){
        int cnt = event.getAvailableCnt();
        // Shows the count sent in the event; the text is built by string concatenation.
        tvCardCnt.setText(""+cnt);

    }


    @Subscribe
    public void onLoadYouhuiEvent(LoadYouhuiEvent event){
        int cnt = event.getAvailableCnt();
        tvYouhuiCnt.setText(""+cnt);

    }
    @Subscribe
    public void onYouhuiClickEvent(YouhuiClickEvent event){
      // Any coupon click event closes the picker.
      finish();
    }

}
