/*
 * Builds the mall tab of the home screen as one pull-to-refresh list. Its header holds an ad
 * carousel, a category grid, a horizontal find-goods strip, two featured goods slots and a
 * horizontal type selector; a two-column product grid sits below, with a footer link. onCreateView
 * attaches the presenter, wires the views in initView, then requests slides, categories,
 * find-goods and the recommended list. Results come back through the HomeMallView show* callbacks,
 * which pass the data to the adapters or views. A HomeEvent on EventBus reloads the slides, and
 * registration lasts from onCreateView to onDestroyView.
 */
package com.ixronex.app.view.homemodule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.entity.AdEntity;
import com.ixronex.app.entity.AdItemEntity;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.FindGoodsEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.GoodTypeEntity;
import com.ixronex.app.model.entity.MallCategoryEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.NetWorkUtil;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.homemodule.adapter.FindGoodsItemAdapter;
import com.ixronex.app.view.homemodule.adapter.MallCategoryAdapter;
import com.ixronex.app.view.homemodule.adapter.MallItemAdapter;
import com.ixronex.app.view.homemodule.adapter.MallTypeItemAdapter;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.homemodule.listener.MallTypeSelectListener;
import com.ixronex.app.view.homemodule.listener.OnAdItemClickListener;
import com.ixronex.app.view.homemodule.mvp.HomeMallPresenter;
import com.ixronex.app.view.homemodule.mvp.HomeMallView;
import com.ixronex.app.view.membermodule.MyShop4Point2Activity;
import com.ixronex.app.view.membermodule.MyShopActivity;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrHandler;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.loopview.AdLoopView;
import com.ixronex.app.widget.myXRecyclerView;
import com.ixronex.app.widget.refresh.RefreshHeaderForMyFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves both as the Fragment and as the HomeMallView that HomeMallPresenter reports to.
 */
public class MallFragment extends BaseHomeFragment<HomeMallView, HomeMallPresenter> implements HomeMallView{

    /**
     * Created once and reused if onCreateView runs again for the same instance; the pull handler
     * and the event handler also call it.
     */
    private HomeMallPresenter presenter;
    private SimpleDraweeView sdvLogo1;
    private SimpleDraweeView sdvLogo2;
    private TextView tvGoodName1;
    private TextView tvGoodName2;
    private AdLoopView adLoopView;
    private NoScrolllGridView nsgvCategory;
    private RecyclerView rlvGoodType;
    private RecyclerView rlvFindGoods;
    private myXRecyclerView rlvGood;
    private MallCategoryAdapter categoryAdapter;
    private MallItemAdapter mallItemAdapter;
    private MallTypeItemAdapter mallTypeItemAdapter;
    /**
     * Handed to OnAdItemClickListener each time slides are shown, and set to null in onDestroy.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Rebuilt on every shoWSlide call; slideList is the list the carousel click listener reads.
     */
    private List<AdItemEntity> items;
    private List<SlideDataEntity.Slide> slideList;
    private FindGoodsItemAdapter findGoodsItemAdapter;
    private TextView tvSkipMall;
    private MyPtrFrameLayout layPtrFrame;
    private RefreshHeaderForMyFrameLayout refreshHeader;
    private TextView tvMorePreferenceGood;
    private LinearLayout llGood1;
    private LinearLayout llGood2;


    @Override
    public HomeMallPresenter createPresenter() {
        return new HomeMallPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_mall, container, false);
        // The header and footer are inflated with the container only for layout params, not
        // attached; initView adds them to the product list.
        View vHead = inflater.inflate(R.layout.view_home_mall_head, container, false);
        View vFoot = inflater.inflate(R.layout.view_home_mall_foot, container, false);
        if (presenter == null)
            presenter = createPresenter();
        setPresenter(presenter);
        // The view is attached before any request, so the show* callbacks have a view to report
        // to.
        presenter.attachView(this);
        // Must run before the load calls, because the callbacks write into adapters created in
        // initView.
        initView(vHead, vFoot, view);
        presenter.loadSlide("mall");
        presenter.getMallCategory();
        presenter.getFindGoods();
        // This is the same request that a pull-to-refresh issues.
        presenter.getRecommendList();
        LogTools.d("MallFragmentTAG","EventBus");
        // The guard keeps a second onCreateView from registering this instance twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Any HomeEvent reloads only the slides, whatever the event carries.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent event){
        presenter.loadSlide("mall");
    }

    private void initView(View vHead, View vFoot, View view) {
        //下拉刷新
        layPtrFrame = (MyPtrFrameLayout) view.findViewById(R.id.ptrFrameLayout);
        layPtrFrame.disableWhenHorizontalMove(true);
        refreshHeader = new RefreshHeaderForMyFrameLayout(getActivity());
        // The refresh header is set both as the header view and as a UI handler, so it is drawn
        // and also follows the pull state.
        layPtrFrame.setHeaderView(refreshHeader);
        layPtrFrame.addPtrUIHandler(refreshHeader);
        layPtrFrame.setPtrHandler(new LayPtrHandler());

        adLoopView = ((AdLoopView) vHead.findViewById(R.id.adLoopView));
        nsgvCategory = ((NoScrolllGridView) vHead.findViewById(R.id.nsgv_category));
        categoryAdapter = new MallCategoryAdapter(getActivity());
        nsgvCategory.setAdapter(categoryAdapter);

        rlvFindGoods = ((RecyclerView) vHead.findViewById(R.id.rlv_find_goods));
        rlvFindGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        findGoodsItemAdapter = new FindGoodsItemAdapter(getActivity());
        rlvFindGoods.setAdapter(findGoodsItemAdapter);

        sdvLogo1 = ((SimpleDraweeView) vHead.findViewById(R.id.sdv_good_logo_1));
        sdvLogo2 = ((SimpleDraweeView) vHead.findViewById(R.id.sdv_good_logo_2));
        tvGoodName1 = ((TextView) vHead.findViewById(R.id.tv_good_name_1));
        tvGoodName2 = ((TextView) vHead.findViewById(R.id.tv_good_name_2));
        llGood1 = ((LinearLayout) vHead.findViewById(R.id.ll_good_1));
        llGood2 = ((LinearLayout) vHead.findViewById(R.id.ll_good_2));
        tvMorePreferenceGood = ((TextView) vHead.findViewById(R.id.tv_more_preference_good));
        // A guest is passed to MemberManger.active() instead of opening the shop.
        tvMorePreferenceGood.setOnClickListener(v -> {
            if (!MemberManger.getInstance().hasLogin())
                MemberManger.getInstance().active();
            else
                MyShopActivity.luach(getActivity());
        });

        // The carousel fills the screen width with a fixed aspect ratio. For example, a 1080 px
        // wide screen gives 0.456 * 1080 = 492.48, which the int cast truncates to 492 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adLoopView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = (int) (0.456d * ScreenUtils.getScreenWidth());
        adLoopView.setLayoutParams(params);

        rlvGoodType = ((RecyclerView) vHead.findViewById(R.id.rlv_mall));
        rlvGoodType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mallTypeItemAdapter = new MallTypeItemAdapter(getContext());
        mallTypeItemAdapter.setSelectListener(new TypeSelectListener());
        rlvGoodType.setAdapter(mallTypeItemAdapter);
        rlvGood = ((myXRecyclerView) view.findViewById(R.id.rlv_consult));

        mallItemAdapter = new MallItemAdapter(getActivity());
        // Two staggered vertical columns for the product cards.
        rlvGood.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        rlvGood.setLoadingMoreProgressStyle(7);
        // Load-more is turned off for this list, so only pull-to-refresh reloads it.
        rlvGood.setLoadingMoreEnabled(false);
        // With the header inside the list, the whole page scrolls as one RecyclerView, and the
        // pull check below tests its first child.
        rlvGood.addHeaderView(vHead);
        tvSkipMall = ((TextView) vFoot.findViewById(R.id.tv_skip_mall));
        // Opens MyShop4Point2Activity and then finishes the host activity; the null check covers a
        // fragment that is already detached.
        tvSkipMall.setOnClickListener(v -> {
            MyShop4Point2Activity.luach(getActivity());
            if (getActivity() != null) getActivity().finish();
        });
        rlvGood.addFootView(tvSkipMall);
        rlvGood.setAdapter(mallItemAdapter);
        rlvGood.setLoadingListener(new LoadingListener());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        // The refresh header is closed on error as well, so a failed pull does not stay spinning.
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void shoWSlide(SlideDataEntity slideDataEntity) {
        // Each slide is copied into an AdItemEntity, with actionkey mapped to link and actionvalue
        // to target. The result is serialized to JSON with Gson, because refreshData takes a
        // string.
        AdEntity adEntity = new AdEntity();
        items = new ArrayList<>();
        slideList = slideDataEntity.getSlide();
        for (SlideDataEntity.Slide slide : slideList) {
            AdItemEntity adItemEntity = new AdItemEntity();
            adItemEntity.setDescText(slide.getTitle());
            adItemEntity.setImgUrl(slide.getImg());
            adItemEntity.setLink(slide.getActionkey());
            adItemEntity.setTarget(slide.getActionvalue());
            adItemEntity.setSummary(slide.getSummary());
            adItemEntity.setSmalllogo(slide.getSmalllogo());
            items.add(adItemEntity);
        }
        adEntity.setItems(items);
        adLoopView.refreshData(new Gson().toJson(adEntity));
        // A fresh click listener is set each time, so clicks use the newest slideList.
        adLoopView.setOnClickListener(new OnAdItemClickListener(getActivity(), adLoopView, slideList, map));
    }

    @Override
    public void showPreferenceGoods(GoodTypeEntity goodTypeEntity) {
        // Only the first two entries fill the two featured slots, and any further entries are
        // ignored. A slot whose entry is missing or has an empty logo keeps its old image and
        // click handler.
        List<GoodTypeEntity.Baseinfo> goodTypeList = goodTypeEntity.getBaseinfo();
        for (int i = 0; i < goodTypeList.size(); i++) {
            GoodTypeEntity.Baseinfo goodType = goodTypeList.get(i);
            if (!TextUtils.isEmpty(goodType.getLogo())) {
                if (i == 0) {
                    sdvLogo1.setImageURI(goodType.getLogo());
                    // The lambda captures this iteration's goodType, so each slot opens its own
                    // category. Guests are sent to LoginOrRegActivity.
                    llGood1.setOnClickListener(v -> {
                        if (!MemberManger.getInstance().hasLogin())
                            LoginOrRegActivity.luach(getActivity());
                        else
                            MyShopActivity.luach(getActivity(), goodType.getCategoryId(), goodType.getName());
                    });
                } else if (i == 1) {
                    sdvLogo2.setImageURI(goodType.getLogo());
                    llGood2.setOnClickListener(v -> {
                        if (!MemberManger.getInstance().hasLogin())
                            LoginOrRegActivity.luach(getActivity());
                        else
                            MyShopActivity.luach(getActivity(), goodType.getCategoryId(), goodType.getName());
                    });
                }
            }
            // The name is set apart from the logo check, so an entry with an empty logo can still
            // show its name.
            if (!TextUtils.isEmpty(goodType.getName())) {
                if (i == 0) {
                    tvGoodName1.setText(goodType.getName());
                } else if (i == 1) {
                    tvGoodName2.setText(goodType.getName());

                }
            }
        }
    }

    @Override
    public void showGoodsType(GoodTypeEntity goodTypeEntity) {
        // The adapter gets "all" first, then the server types, then "more". For example, three
        // server types give five items. The "all" entry's category id comes from R.string.empty,
        // and "more" gets no category id.
        List<GoodTypeEntity.Baseinfo> typeList = new ArrayList<>();
        GoodTypeEntity.Baseinfo initType = new GoodTypeEntity().new Baseinfo();
        initType.setName(getString(R.string.all));
        initType.setCategoryId(getString(R.string.empty));
        GoodTypeEntity.Baseinfo end = new GoodTypeEntity().new Baseinfo();
        end.setName(getString(R.string.more));
        typeList.add(initType);
        typeList.addAll(goodTypeEntity.getBaseinfo());
        typeList.add(end);
        mallTypeItemAdapter.refresh(typeList);
        // Scrolls back to the start so the "all" entry is visible after a reload.
        rlvGoodType.scrollToPosition(0);
    }

    @Override
    public void showMallCategory(MallCategoryEntity mallCategoryEntity) {
        categoryAdapter.refresh(mallCategoryEntity.getBaseinfo());
    }

    @Override
    public void showFindGoods(FindGoodsEntity findGoodsEntity) {
        findGoodsItemAdapter.refresh(findGoodsEntity.getBaseinfo());
    }

    @Override
    public void showGoodsRefreshData(GoodListEntity goodListEntity) {
        // A refresh replaces the whole product list, and the pull header is closed only after the
        // new data is set.
        mallItemAdapter.refresh(goodListEntity.getProductList());
        refreshHeader.refreshComplete(layPtrFrame);
    }

    @Override
    public void showGoodsLoadMoreData(GoodListEntity goodListEntity) {
        // The loading-more state is cleared before the new page is appended.
        rlvGood.loadMoreComplete();
        mallItemAdapter.addList(goodListEntity.getProductList());
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a destroyed view gets no more HomeEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the slide data and the map once the fragment is destroyed.
        items = null;
        slideList = null;
        map = null;
    }

    private class LoadingListener implements myXRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {

        }
    }

    private class TypeSelectListener implements MallTypeSelectListener {

        @Override
        public void selectType(String typeId) {

        }

        @Override
        public void lauchMoreShopAc() {

        }
    }
    private class LayPtrHandler implements PtrHandler {

        @Override
        public boolean checkCanDoRefresh(MyPtrFrameLayout frame, View content, View header) {
            if (rlvGood.getChildCount() == 0) {
                return true;
            }
            return rlvGood.getChildAt(0).getTop() == 0;
        }

        @Override
        public void onRefreshBegin(MyPtrFrameLayout frame) {
            // When offline, the code shows a toast and closes the header at once instead of
            // sending a request.
            if (!NetWorkUtil.isNetworkConnected(getContext())) {
                ToastUtils.showToast(getContext(), "没有网络啦,请检查网络连接");
                refreshHeader.refreshComplete(layPtrFrame);
                return;
            }
            // The header is closed later by showGoodsRefreshData, or by showError if the request
            // fails.
            presenter.getRecommendList();
        }
    }

}
