/*
 * Lets the user choose coupons for a trade. It loads usable and unusable coupons through
 * SelecteCouponPresenter into two non-scrolling lists and returns the choice to the calling
 * activity as JSON. setParmas must run before onViewCreated, because initViews and initData read
 * the trade number, count, pre-selected cards and cardShow flag. From onViewCreated until
 * onDestroy the fragment listens on the default EventBus: a BindCardEvent reloads the coupons, a
 * CardSelectedEvent updates the count label and the use button, and a CancelCardEvent sets the
 * activity result without closing it.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.event.BindCardEvent;
import com.ixronex.app.view.membermodule.adapter.SelecteCouponAdapter;
import com.ixronex.app.view.membermodule.event.CancelCardEvent;
import com.ixronex.app.view.membermodule.event.CardSelectedEvent;
import com.ixronex.app.view.membermodule.event.LoadCardEvent;
import com.ixronex.app.view.membermodule.mvp.SelectCouponView;
import com.ixronex.app.view.membermodule.mvp.SelecteCouponPresenter;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardFragment extends MvpFragment<SelectCouponView, SelecteCouponPresenter> implements SelectCouponView {


    private SelecteCouponPresenter selecteCouponPresenter;
    private SelecteCouponAdapter commonListAdapter;
    private SelecteCouponAdapter unListAdapter;

    private String tradeno;
    /**
     * Ticket count handed to the usable-coupon adapter; -1 when the "num" argument is absent.
     */
    private int num;
    /**
     * Card numbers already chosen before this screen opened; only the usable list receives them.
     */
    private ArrayList<String> selectedCard;
    /**
     * Defaults to true; when false, initData shows a toast instead of loading.
     */
    private boolean cardShow;


    @BindView(R.id.recyclerview)
     XRecyclerView mRecyclerView;
    @BindView(R.id.loading)
     LinearLayout loadingView;
    @BindView(R.id.recyclerview_un)
     XRecyclerView mRecyclerViewUn;
    @BindView(R.id.textView_card_count)
    TextView tvAddCardCount;
    @BindView(R.id.button_use)
    TextView tvBtn;
    @BindView(R.id.textView_enable)
    TextView tvEnable;
    @BindView(R.id.textView_unable)
    TextView tvUnable;
    @BindView(R.id.rl_use)
    RelativeLayout rlUse;

    /**
     * Set to 1 in showData and not read anywhere else in this fragment.
     */
    private int currentPager = 1;

    @BindView(R.id.imageView_loadingdialog)
     ImageView imageView;


    private WeakHandler loadingWeakHandler = new WeakHandler();


    public CardFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        CardFragment fragment = new CardFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_card, container, false);
        // Binding in onCreateView fills the view fields before onViewCreated and initViews use
        // them.
        ButterKnife.bind(this,view);
        Log.d("youhui","onCreateView");
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("youhui","onViewCreated");
        // A new presenter is created and attached each time the view is created.
        selecteCouponPresenter = createPresenter();
        setPresenter(selecteCouponPresenter);
        selecteCouponPresenter.attachView(this);

        initViews();
        initData();
        // onViewCreated can run again for the same fragment instance, and EventBus rejects
        // registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public SelecteCouponPresenter createPresenter() {
        return new SelecteCouponPresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(),msg);
    }

    @Override
    public void showData(AvailableCouponDataEntity couponDataEntity) {
        // Each result also posts a LoadCardEvent on the default bus.
        currentPager = 1;
        LoadCardEvent loadCardEvent = new LoadCardEvent();
        EventBus.getDefault().post(loadCardEvent);
        if(couponDataEntity.getCouponlist() != null&&couponDataEntity.getCouponlist().size()>0){
            // Every entry in couponlist is marked usable before it reaches the adapter;
            // unusedcouponlist entries are passed as they are.
            for(int i= 0;i<couponDataEntity.getCouponlist().size();++i){
                couponDataEntity.getCouponlist().get(i).setCanbeused(true);
            }
            commonListAdapter.addData(couponDataEntity.getCouponlist());
            tvEnable.setVisibility(View.VISIBLE);
            // rlUse is shown when either list has entries and is never hidden in this method.
            rlUse.setVisibility(View.VISIBLE);
        }else {
            tvEnable.setVisibility(View.GONE);
        }
        if(couponDataEntity.getUnusedcouponlist() != null && couponDataEntity.getUnusedcouponlist().size() > 0){
            unListAdapter.addData(couponDataEntity.getUnusedcouponlist());
            tvUnable.setVisibility(View.VISIBLE);
            rlUse.setVisibility(View.VISIBLE);
        }else {
            tvUnable.setVisibility(View.GONE);
        }
    }


    @Override
    public void showLoading() {
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerViewUn.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        // The loading view stays for 500 ms before both lists are shown again.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override public void run() {
                loadingView.setVisibility(View.GONE);
                mRecyclerViewUn.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated so the bus stops delivering events to this
        // instance.
        EventBus.getDefault().unregister(this);
    }


    private void initViews(){
        // The background must be an AnimationDrawable for the cast below; the animation is started
        // once here and keeps running inside the loading view.
        imageView.setBackgroundResource(R.drawable.ani_refresh);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
        // Vertical scrolling is turned off and auto-measure is enabled, so each list lays out all
        // of its items at full height instead of scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //给recyclerview 设置layoutManager,必须设置，不设置不会显示任何item
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        //禁止下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        // Both lists show the whole result at once, so pull-refresh and load-more are off.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        LinearLayoutManager layoutManagerUn = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //给recyclerview 设置layoutManager,必须设置，不设置不会显示任何item
        mRecyclerViewUn.setLayoutManager(layoutManagerUn);
        layoutManager.setAutoMeasureEnabled(true);
        //禁止下拉刷新
        mRecyclerViewUn.setPullRefreshEnabled(false);
        mRecyclerViewUn.setLoadingMoreEnabled(false);
        mRecyclerViewUn.setLoadingMoreProgressStyle(7);

        commonListAdapter = new SelecteCouponAdapter(getActivity());
        mRecyclerView.setAdapter(commonListAdapter);
        // Only the usable list gets the ticket count and pre-selected cards, which its adapter
        // uses when showing selections.
        commonListAdapter.setTicketCont(num);
        commonListAdapter.setSelectedCard(selectedCard);
        unListAdapter = new SelecteCouponAdapter(getActivity());
        mRecyclerViewUn.setAdapter(unListAdapter);


    }
    private void initData(){
        // A single request by trade number fills both lists through showData.
        if(cardShow){
            selecteCouponPresenter.getAvailableCouponListUsecase(tradeno);
        }else{
            ToastUtils.showToast(getContext(),"优惠券系统暂时关闭，请稍候再试");
        }

    }

    public void setParmas() {
        Log.d("youhui","setParmas");
        Bundle bundle = getArguments();
        tradeno = bundle.getString("tradeno");
        // Missing keys fall back to -1 for num and true for cardShow; tradeno and cards become
        // null.
        num = bundle.getInt("num",-1);
        selectedCard = bundle.getStringArrayList("cards");
        cardShow = bundle.getBoolean("cardShow",true);
    }

    @Subscribe
    public void onBindCardEvent(BindCardEvent event){
        // Binding a new card reloads the coupon lists for the same trade number.
        selecteCouponPresenter.getAvailableCouponListUsecase(tradeno);
    }




    @Subscribe
    public void onCardSelectedEvent(CardSelectedEvent event){
        Boolean aBoolean = false;
        List<AvailableCouponDataEntity.Couponlist> selectedCouponlist = event.getSelectedCouponlist();
        for(final AvailableCouponDataEntity.Couponlist couponEntity:selectedCouponlist){
            if(couponEntity.isSelected()){
                aBoolean = true;
            }
        }


        // The label counts every entry in the event's list, e.g. three entries give "已选中3张优惠券".
        tvAddCardCount.setText(String.format("已选中%d张优惠券", selectedCouponlist.size()));
        // The listener is replaced on each event, so a click always sends the most recent list.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("cardnos", new Gson().toJson(selectedCouponlist));
                intent.putExtras(b);
                // -1 is Activity.RESULT_OK; the list is returned as a JSON string under "cardnos"
                // and the activity then closes.
                getActivity().setResult(-1,intent);
                getActivity().finish();
            }
        });
    }

    @Subscribe
    public void onCancelCardEvent(CancelCardEvent event){
        List<AvailableCouponDataEntity.Couponlist> selectedCouponlist = event.getSelectedCouponlist();
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("cardnos",new Gson().toJson(selectedCouponlist));
        intent.putExtras(b);
        // Only the result is set; it reaches the caller whenever the activity finishes later.
        getActivity().setResult(-1,intent);
    }
}
