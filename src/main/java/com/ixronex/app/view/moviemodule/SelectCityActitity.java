/*
 * Screen for picking a city, whose choice is saved as the app's location city and then tells the
 * launching screen to refresh. onCreate reads the launch type, attaches the presenter and asks it
 * for the city list. The presenter's answer reaches getMovieCityList, which collects the hot
 * cities and only then builds the indexed list, its three header sections and the search box. A
 * tap on any city sets the location city, moves it to the front of a short history kept in SPUtils
 * and posts SelectCityEvent. That event is handled by this activity itself: it looks up the city
 * code, posts a refresh event picked by the launch type and finishes.
 */
package com.ixronex.app.view.moviemodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.homemodule.entity.HomeEvent;
import com.ixronex.app.view.moviemodule.adapter.CityAdapter;
import com.ixronex.app.view.moviemodule.adapter.HistoryCityAdapter;
import com.ixronex.app.view.moviemodule.adapter.HotCityAdapter;
import com.ixronex.app.view.moviemodule.event.RefreshHotMovieEvent;
import com.ixronex.app.view.moviemodule.event.SelectCityEvent;
import com.ixronex.app.view.moviemodule.fragment.SearchFragment;
import com.ixronex.app.view.moviemodule.mvp.SelectCityPresenter;
import com.ixronex.app.view.moviemodule.mvp.SelectCityView;
import com.ixronex.app.view.showmodule.event.RefreshShowEvent;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the presenter's SelectCityView, so the presenter delivers results and messages back
 * through getMovieCityList and showMessage.
 */
public class SelectCityActitity extends BaseMvpActivity<SelectCityView, SelectCityPresenter> implements SelectCityView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    SearchFragment mSearchFragment;

    private static final String  TAG ="SelectCityActitity";
    private static final String  INTENT_TYPE ="type";
    /**
     * Launch type: 1, 2 or 3 decides which refresh event onSelectCityEvent posts; any other value
     * posts none.
     */
    private int type;

    private HeaderAdapter mHotCityAdapter;

    private LocationAdapter mLocationAdapter;

    private AppConfigManger appConfigManger = AppConfigManger.getInstance();
    private List<CityListDataEntity.Citylist> citylist;
    /**
     * Filled in onSelectCityEvent with city name to city code; a repeated name keeps the code of
     * its last entry.
     */
    private HashMap<String,String> map=new HashMap<>();
    private HistoryAdapter mHistoryAdapter;

    private ArrayList<CityListDataEntity.Citylist> hotCityList = new ArrayList<>();
    /**
     * Preference key for the stored history count; each entry is stored under this key plus its
     * index, as in spKey0 and spKey1.
     */
    private String  spKey ="spKey";
    /**
     * History count read back from preferences; add2SP never writes more than 2.
     */
    private int num;
    private List<String> historys = new ArrayList<>();
    /**
     * Working list for addHistoryCityData and add2SP; both tap handlers point it at historys
     * before use, so the history adapter's list is reordered in place.
     */
    private List<String> cityItemSelect = new ArrayList<>();

    private SelectCityPresenter selectCityPresenter;

    /**
     * Starts the screen with the type that onSelectCityEvent later uses to choose the refresh
     * event.
     */
    public static void luach(Context context,int type) {
        Intent intent = new Intent(context, SelectCityActitity.class);
        intent.putExtra(INTENT_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // An intent without the extra behaves as type 1.
        type=getIntent().getIntExtra(INTENT_TYPE,1);
        selectCityPresenter = createPresenter();
        setPresenter(selectCityPresenter);
        selectCityPresenter.attachView(this);
        initSearchView();
        // The views are not built here; initViews runs only after the presenter returns the list
        // through getMovieCityList.
        selectCityPresenter.getMovieCity();
    }

    private void initSearchView() {
        if (mSearchView == null) {
            return;
        }
        // Sets the search box hint, sized 14 dp because the second AbsoluteSizeSpan argument is
        // true, over the whole string.
        SpannableString spanText = new SpannableString("请输入城市名字或拼音");
        spanText.setSpan(new AbsoluteSizeSpan(14,true), 0, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSearchView.setQueryHint(spanText);
    }

    /**
     * Runs from getMovieCityList rather than from onCreate, because the adapter data, hot cities
     * and search fragment binding all need citylist to be set.
     */
    @Override
    protected void initViews() {
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.activity_select_city);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        // 2. 设置数据
        CityAdapter adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        indexableLayout.setStickyEnable(false);
        indexableLayout.showAllLetter(false);
        // Passes the library's compare mode 0 as is.
        indexableLayout.setCompareMode(0);
        // The search fragment gets the same city list only once the adapter has finished indexing
        // it.
        adapter.setDatas(citylist, new IndexableAdapter.IndexCallback<CityListDataEntity.Citylist>() {
            @Override
            public void onFinished(List<EntityWrapper<CityListDataEntity.Citylist>> datas) {
                mSearchFragment.bindDatas(citylist);
            }
        });

        indexableLayout.setOverlayStyle_Center();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityListDataEntity.Citylist>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityListDataEntity.Citylist entity) {
                //下部选择事件
                if (originalPosition >= 0) {
                    appConfigManger.setLocationCity(entity.getName());
                    // Points the working list at historys, so the history list itself is reordered
                    // and saved.
                    cityItemSelect = historys;
                    addHistoryCityData();
                    // Delivered to onSelectCityEvent in this activity, which saves the city code
                    // and closes the screen.
                    EventBus.getDefault().post(new SelectCityEvent());
                }
            }
        });

        mHotCityAdapter = new HeaderAdapter(null, "热门城市", hotCityList,historys);
        indexableLayout.addHeaderAdapter(mHotCityAdapter);
        // Must run before the HistoryAdapter is built, because that adapter takes historys as its
        // data and its first element.
        getHistoryCityData();
        mHistoryAdapter = new HistoryAdapter(null, "最近访问城市", historys);
        indexableLayout.addHeaderAdapter(mHistoryAdapter);
        ArrayList<CityListDataEntity.Citylist> locationCity = new ArrayList<>();
        // A placeholder entity holding the current location city gives the location header one
        // row; its binding reads the city from AppConfigManger rather than from this entity.
        CityListDataEntity.Citylist location = new CityListDataEntity().new Citylist();
        location.setName(appConfigManger.getLocationCity());
        locationCity.add(location);
        mLocationAdapter = new LocationAdapter(null, "定位城市", locationCity);
        indexableLayout.addHeaderAdapter(mLocationAdapter);

        initSearch();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

    }

    /**
     * Presenter callback: stores the full list, rebuilds hotCityList from the entries whose
     * ishot() is true, then builds the views.
     */
    @Override
    public void getMovieCityList(CityListDataEntity data) {
        citylist = data.getCitylist();
        hotCityList.clear();
        for (CityListDataEntity.Citylist hotcity:citylist
             ) {
            if (hotcity.ishot()){
                hotCityList.add(hotcity);
            }
        }
        initViews();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(SelectCityActitity.this,msg);
    }

    @Override
    public SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }


    /**
     * The search fragment starts hidden so the indexed list shows first.
     */
    private void initSearch() {
        // Search Fragment
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();

        // Search View
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Shows the fragment only for text that is not blank after trimming and hides it
                // again once the box is cleared.
                if (newText.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }

                // Text is forwarded on every change, blank text included, so the fragment can
                // reset its results.
                mSearchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

    }

    /**
     * 获取历史城市
     */
    private void getHistoryCityData() {
        // Builds historys from preferences. A count of 0 gives just the location city from
        // AppConfigManger; a count of 1 gives the stored city plus that location city when they
        // differ; a larger count reads that many stored entries.
        num = (int) SPUtils.get(this, spKey, 0);
        if (num > 1) {
           for (int i =0;i<num;i++){
               String s = (String) SPUtils.get(this, spKey+i, "");
               historys.add(s);
           }
        }else if (num == 0){
            String s = appConfigManger.getBaiDuLocationCity();
            historys.add(s);
        }else if (num == 1){
            String s = (String) SPUtils.get(this, spKey+0, "");
            historys.add(s);
            if (!appConfigManger.getBaiDuLocationCity().equals(s)){
                historys.add(appConfigManger.getBaiDuLocationCity());
            }
        }

    }

    /**
     * 增加历史城市
     */

    private void addHistoryCityData() {
        for (int i = 0; i < cityItemSelect.size(); i++) {
            if (cityItemSelect.get(i).equals(appConfigManger.getLocationCity())) {
                cityItemSelect.remove(i);
                cityItemSelect.add(0, appConfigManger.getLocationCity());
                // Returning here keeps the fall-through insert below from adding the city a second
                // time.
                add2SP();
                return;
            }
        }
        cityItemSelect.add(0, appConfigManger.getLocationCity());
        add2SP();
    }


    /**保存历史记录
     *
     */
    public  void  add2SP(){
        if (cityItemSelect.size() >=2){
            SPUtils.put(this,spKey,2);
            for (int i=0;i<2;i++){
                SPUtils.put(this,spKey+i,cityItemSelect.get(i));
            }
        }else {
            SPUtils.put(this,spKey,cityItemSelect.size());
            for (int i=0;i<cityItemSelect.size();i++){
                SPUtils.put(this,spKey+i,cityItemSelect.get(i));
            }
        }
    }

    /**
     * 热门城市的 Adapter
     */
    class HeaderAdapter extends IndexableHeaderAdapter<CityListDataEntity.Citylist> {
        /**
         * Each header adapter returns its own TYPE (1, 2 or 3), so their rows get different view
         * types.
         */
        private static final int TYPE = 1;

        private List<CityListDataEntity.Citylist> cityDatas;
        private List<String> historys =new ArrayList<>();

        private HotCityAdapter hotCityAdapter;

        public HeaderAdapter(String index, String indexTitle, List<CityListDataEntity.Citylist> datas,List<String> historyList) {
            // The header shows one row whose grid holds the whole list, so only the first element
            // is passed as the row's data. An empty list gives no row.
            super(index, indexTitle, datas.subList(0, Math.min(1, datas.size())));
            // The grid shows every hot city from the full list, even though the header row itself
            // holds at most one element.
            this.cityDatas = datas;
            historys = historyList;
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new VH(LayoutInflater.from(SelectCityActitity.this).inflate(R.layout.item_index_hot_city, parent, false));
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityListDataEntity.Citylist entity) {
            VH vh = (VH) holder;
            // The grid adapter is created on the first bind and reused on later binds, so
            // rebinding only reattaches it to the grid.
            if (hotCityAdapter == null) {
                hotCityAdapter = new HotCityAdapter(SelectCityActitity.this, cityDatas,vh.tv,historys);
            }
            vh.tv.setAdapter(hotCityAdapter);
        }



        private class VH extends RecyclerView.ViewHolder {
            private NoScrolllGridView tv;

            public VH(View itemView) {
                super(itemView);
                tv = (NoScrolllGridView) itemView.findViewById(R.id.hotCityGridView);
            }
        }
    }




    /**
     * 历史城市的 Adapter
     */
    class HistoryAdapter extends IndexableHeaderAdapter<String> {
        private static final int TYPE = 3;
        private List<String> cityDatas;
        private HistoryCityAdapter historyCityAdapter;


        public HistoryAdapter(String index, String indexTitle, List<String> datas) {
            // As with the hot cities, one row holds a grid showing the whole list, so only the
            // first history entry is passed as the row's data.
            super(index, indexTitle, datas.subList(0, 1));
            this.cityDatas = datas;
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Reuses the hot-city layout, so the history grid is found under the same
            // hotCityGridView id.
            return new VH(LayoutInflater.from(SelectCityActitity.this).inflate(R.layout.item_index_hot_city, parent, false));
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            VH vh = (VH) holder;
            if (historyCityAdapter == null) {
                historyCityAdapter = new HistoryCityAdapter(SelectCityActitity.this, cityDatas,vh.tv);
            }
            vh.tv.setAdapter(historyCityAdapter);
        }



        private class VH extends RecyclerView.ViewHolder {
            private NoScrolllGridView tv;

            public VH(View itemView) {
                super(itemView);
                tv = (NoScrolllGridView) itemView.findViewById(R.id.hotCityGridView);
            }
        }
    }

    class LocationAdapter extends IndexableHeaderAdapter<CityListDataEntity.Citylist> {
        private static final int TYPE = 2;

        public LocationAdapter(String index, String indexTitle, List<CityListDataEntity.Citylist> datas) {
            super(index, indexTitle, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new VH(LayoutInflater.from(SelectCityActitity.this).inflate(R.layout.item_view_location_city, parent, false));
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityListDataEntity.Citylist entity) {
            VH vh = (VH) holder;
            // Shows the location city from AppConfigManger.getBaiDuLocationCity(), not the
            // entity's name, and highlights it when it matches the currently chosen city.
            vh.tv.setText(appConfigManger.getBaiDuLocationCity());
            if (appConfigManger.getBaiDuLocationCity().equals(appConfigManger.getLocationCity())){
                vh.tv.setBackgroundResource(R.drawable.bg_city_rectangle_selected);//选中时背景

            }else {
                vh.tv.setBackgroundResource(R.drawable.bg_city_rectangle_unselected);

            }
            vh.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Choosing this row selects the same location city and then follows the
                        // same history and event steps as a tap in the list.
                        appConfigManger.setLocationCity(appConfigManger.getBaiDuLocationCity());
                        cityItemSelect = historys;
                        addHistoryCityData();
                    EventBus.getDefault().post(new SelectCityEvent());
                }
            });



        }



        private class VH extends RecyclerView.ViewHolder {
            private TextView tv;

            public VH(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv_city);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode this runs on the posting thread, inside the tap handler that
     * posted SelectCityEvent.
     */
    @Subscribe
    public void onSelectCityEvent(SelectCityEvent event){
        for (CityListDataEntity.Citylist city:citylist) {
            map.put(city.getName(),city.getCitycode());
        }
        // A location city missing from citylist makes map.get return null, which is passed to
        // setCityCode as is.
        appConfigManger.setCityCode(map.get(appConfigManger.getLocationCity()));
        switch (type){
            case 1:
                EventBus.getDefault().post(new RefreshHotMovieEvent());
                break;
            case 2:
                EventBus.getDefault().post(new RefreshShowEvent());
                break;
            case 3:
                EventBus.getDefault().post(new HomeEvent());
                break;
            default:
                break;
        }

        // The screen closes after the refresh event is posted, whatever the launch type.
        finish();
    }
}
