/*
 * Shows the spactivity list for one tradeno as the view half of a Mosby MVP pair with
 * YouHuiPresenter, with a loading animation shown instead of the list while loading. tradeno,
 * mobile and spid are set only in setParmas, so it must run before onViewCreated. Otherwise
 * tradeno and mobile stay null and spid stays 0 when they reach the presenter and adapter. When
 * the list arrives, its size is posted as a LoadYouhuiEvent on the default EventBus and the rows
 * go to the adapter. The button_use view is active only if a row's spid equals spid.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.model.entity.SpactivitieListDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.YouHuiAdapter;
import com.ixronex.app.view.membermodule.event.LoadYouhuiEvent;
import com.ixronex.app.view.membermodule.mvp.YouHuiPresenter;
import com.ixronex.app.view.membermodule.mvp.YouHuiView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouHuiFragment extends MvpFragment<YouHuiView,YouHuiPresenter> implements YouHuiView{
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @BindView(R.id.textView_empty)
    TextView tvEmpty;

    @BindView(R.id.imageView_logo)
    ImageView ivEmpty;

    @BindView(R.id.button_use)
    TextView tvBtn;

    @BindView(R.id.imageView_loadingdialog)
    ImageView imageView;

    @BindView(R.id.loading)
    LinearLayout loadingView;

    private String tradeno;

    /**
     * Set again on each list received: true only when some row's spid equals spid.
     */
    private boolean isYouhuiSelected;

    private YouHuiAdapter youHuiAdapter;
    private YouHuiPresenter youHuiPresenter;

    private String mobile;

    /**
     * The spid marked as selected; it stays 0 if setParmas was not called or the arguments hold no
     * "spid".
     */
    private int spid;

    private WeakHandler loadingWeakHandler = new WeakHandler();

    private Unbinder unbinder;

    public static Fragment newInstance() {
        return new YouHuiFragment();
    }

    @Override
    public YouHuiPresenter createPresenter() {
        return new YouHuiPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xrecyclerview_margintop, container,false);
        // The Unbinder is kept so onDestroyView can release the bound views exactly once.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        // Pending delayed runnables are removed before the views are unbound, so the
        // dismissLoading runnable cannot run after the bound view fields are set to null.
        loadingWeakHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is created for each view, and it gets tradeno before initData makes the
        // first request.
        youHuiPresenter = createPresenter();
        setPresenter(youHuiPresenter);
        youHuiPresenter.attachView(this);

        youHuiPresenter.setTradeno(tradeno);

        initViews();
        initData();
    }

    private void initViews() {
        // The background must be an AnimationDrawable for the cast below; the animation plays
        // inside the loading view until dismissLoading hides it.
        imageView.setBackgroundResource(R.drawable.ani_refresh);
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setAutoMeasureEnabled(true);

        // Pull refresh and load-more are both off, so the list is filled only by the single
        // request from initData.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        // The adapter gets tradeno, mobile and the preselected spid, so the matching row can be
        // marked as selected.
        youHuiAdapter = new YouHuiAdapter(getActivity(), tradeno, mobile);

        youHuiAdapter.setSelectedYouHui(spid);

        mRecyclerView.setAdapter(youHuiAdapter);
    }

    private void initData() {

        youHuiPresenter.getSpactivityList();

    }

    @Override
    public void showMessage(String msg) {

        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * getArguments() must not be null here; getInt returns 0 when "spid" is absent.
     */
    public void setParmas() {

        Bundle args = getArguments();
        tradeno = args.getString("tradeno");
        mobile = args.getString("mobile");
        spid = args.getInt("spid");

    }

    /**
     * 展示活动列表
     * @param spactivityListEntity
     */
    @Override
    public void showSpactivityList(SpactivitieListDataEntity spactivityListEntity) {
        // The event carries the number of rows received, so a list of 3 gives availableCnt 3.
        LoadYouhuiEvent loadYouhuiEvent = new LoadYouhuiEvent();
        loadYouhuiEvent.setAvailableCnt(spactivityListEntity.getSpactivities().size());
        Log.d("youhui", "size " + spactivityListEntity.getSpactivities().size());
        EventBus.getDefault().post(loadYouhuiEvent);

        youHuiAdapter.addData(spactivityListEntity.getSpactivities());

        List<SpactivitieListDataEntity.Spactivities> spactivitie = spactivityListEntity.getSpactivities();
        isYouhuiSelected = false;
        // The loop checks every row without stopping early. For example, spid 12 against rows with
        // spids 5 and 12 gives true.
        for (SpactivitieListDataEntity.Spactivities spactivitie1 : spactivitie) {
            if (spactivitie1.getSpid() == spid) {
                isYouhuiSelected = true;
            }
        }

        //显示或灰掉
        if (isYouhuiSelected) {
            // When active, a tap finishes the host activity; when inactive, the listener is
            // removed so taps do nothing.
            tvBtn.setBackgroundColor(Color.parseColor("#ffcc00"));
            tvBtn.setTextColor(Color.parseColor("#000000"));
            tvBtn.setOnClickListener(v -> getActivity().finish());
        }
        else {
            tvBtn.setBackgroundColor(Color.parseColor("#dededf"));
            tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
            tvBtn.setOnClickListener(null);
        }
    }

    @Override
    public void showLoading() {
        mRecyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public void dismissLoading() {
        // The list comes back into view 500 ms after the presenter reports that loading is done.
        loadingWeakHandler.postDelayed(new Runnable() {
            public void run() {
                loadingView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

}
