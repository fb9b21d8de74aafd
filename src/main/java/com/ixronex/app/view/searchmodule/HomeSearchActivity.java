/*
 * Runs a search screen that, depending on the type extra, either pages news items into one list or
 * fills four stacked sections with movies, cinemas, shows and mall products. Typed searches, hot
 * words and history taps all go through whichSearch to the presenter, which answers through the
 * HomeSearchView callbacks; these swap the hot/history panel for results or an empty notice.
 * History is kept in SPUtils: a count under the type string itself and entries under type plus
 * index, with at most five saved. The in-memory historys list and the num counter are shared by
 * loading, recording, removal and clearing, and must stay in step with the stored keys.
 */
package com.ixronex.app.view.searchmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.HotSearchDataEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SearchMovieAndCinemaDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.common.DataUtils;
import com.ixronex.app.view.common.adapter.CommonListAdapter;
import com.ixronex.app.view.membermodule.StoreActivity;
import com.ixronex.app.view.moviemodule.adapter.SelectCinemaItemAdapter;
import com.ixronex.app.view.moviemodule.adapter.ShangYingNowAdapter;
import com.ixronex.app.view.searchmodule.adapter.HotSearchAdapter;
import com.ixronex.app.view.searchmodule.adapter.MallListAdapter;
import com.ixronex.app.view.searchmodule.adapter.SearchHistoryItemAdapter;
import com.ixronex.app.view.searchmodule.mvp.HomeSearchPresenter;
import com.ixronex.app.view.searchmodule.mvp.HomeSearchView;
import com.ixronex.app.view.showmodule.adapter.ShowListAdapter;
import com.ixronex.app.widget.DialogUtils;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseMvpActivity<HomeSearchView, HomeSearchPresenter> implements HomeSearchView {
    /**
     * Intent extra keys; type also serves as the SPUtils key prefix for this screen's history, so
     * each search type keeps its own history.
     */
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_FROM = "from";
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;
    @BindView(R.id.imageView_logo)
    ImageView imageViewLogo;
    @BindView(R.id.imageView_back)
    ImageView imageViewBack;
    @BindView(R.id.textView_search)
    TextView textViewSearch;
    @BindView(R.id.imageView_delete)
    ImageView imageViewDelete;
    @BindView(R.id.xRecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.editText_content)
    EditText editText;
    @BindView(R.id.home_search_gridview)
    GridView gridView;
    @BindView(R.id.linearLayout_hot)
    LinearLayout linearLayoutHot;

    @BindView(R.id.textView_search_history)
    TextView textViewSearchHistory;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.linearLayout_search_all)
    LinearLayout linearLayoutSearchAll;
    @BindView(R.id.linearLayout_searching)
    LinearLayout linearLayoutSearching;

    @BindView(R.id.scrollView_search)
    NestedScrollView scrollView;
    //movie,cinema,show,mall.
    @BindView(R.id.recyclerView_movie)
    RecyclerView recyclerViewMovie;
    @BindView(R.id.linearLayout_movie_homesearch)
    LinearLayout linearLayoutMovie;
    @BindView(R.id.textView_all_movie)
    TextView textViewAllMovie;
    @BindView(R.id.textView_movie_all)
    TextView textViewMovie;

    @BindView(R.id.recyclerView_cinema)
    RecyclerView recyclerViewCinema;
    @BindView(R.id.linearLayout_cinema_homesearch)
    LinearLayout linearLayoutCinema;
    @BindView(R.id.textView_all_cinema)
    TextView textViewAllCinema;
    @BindView(R.id.textView_cinema_all)
    TextView textViewCinema;

    @BindView(R.id.recyclerView_show)
    RecyclerView recyclerViewShow;
    @BindView(R.id.linearLayout_show_homesearch)
    LinearLayout linearLayoutShow;
    @BindView(R.id.textView_all_show)
    TextView textViewAllShow;
    @BindView(R.id.textView_show_all)
    TextView textViewShow;
    @BindView(R.id.recyclerView_mall)
    RecyclerView recyclerViewMall;
    @BindView(R.id.linearLayout_mall_homesearch)
    LinearLayout linearLayoutMall;
    @BindView(R.id.textView_all_mall)
    TextView textViewAllMall;
    @BindView(R.id.textView_mall_all)
    TextView textViewMall;

    private MallListAdapter mallListAdapter;
    private ShowListAdapter showListAdapter;
    private ShangYingNowAdapter shangYingNowAdapter;
    private SelectCinemaItemAdapter selectCinemaItemAdapter;
    private List<GoodListEntity.ProductList> productLists;

    SearchHistoryItemAdapter searchHistoryItemAdapter;

    /**
     * In-memory history, newest first; index 0 is the latest search, and may hold one more entry
     * than num when num is already at its cap.
     */
    List<String> historys = new ArrayList<>();

    /**
     * Kept in a field so the confirm button's own listener can dismiss the dialog it belongs to.
     */
    Dialog dialog;
    private Dialog movieDialog;

    //是否显示全部历史
    private boolean isShowAll;
    private List<ShowListEntity.Dramalist> dramalists;
    private List<CinemaDataEntity.Cinemalist> cinemalists;

    private HotSearchAdapter hotSearchAdapter;
    private List<HotSearchDataEntity.Wordlist> hotWords = new ArrayList<>();
    private HomeSearchPresenter presenter;
    /**
     * Page counter for news paging: reset to 1 on a fresh search and raised only after a load-more
     * response arrives, so loadMoreNews receives the value as it stands before that response.
     */
    private int currentPager = 1;//影讯下一页item

    private CommonListAdapter commonListAdapter;//影讯
    /**
     * Query text used by whichSearch, addData and moreData; it is reassigned from the field on
     * each submit and also by the keyboard-closed layout check.
     */
    private String content;//搜索内容
    String type;//哪种搜索
    private String from;

    /**
     * Number of history entries saved in SPUtils, kept between 0 and 5; add2SP writes exactly this
     * many entries from the head of historys.
     */
    int num;

    /**
     * Set by showRefreshMovieAndCinemaData; each is true when its section's list was null or
     * empty, and all four together decide between results and the empty notice.
     */
    private boolean movieIsNull, cinemaIsNull, showIsNull, mallIsNull;

    /**
     * Launch overloads; the two-argument form leaves the from extra null, so isFromHome is false
     * and the "more" links open SearchAllActivity.
     */
    public static void luach(Context context, String type, String from) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        intent.putExtra(INTENT_FROM, from);
        context.startActivity(intent);
    }

    public static void luach(Context context, String type) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }


    /**
     * Order matters: views are bound before anything touches them, type is read before getData
     * because the history keys depend on it, and getData runs before initViews so the history
     * adapter and showAllHistory see the loaded list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        movieDialog = DialogUtils.createMovieDialog(this);
        presenter = createPresenter();
        setPresenter(presenter);
        presenter.attachView(this);
        type = getIntent().getStringExtra(INTENT_TYPE);
        from = getIntent().getStringExtra(INTENT_FROM);
        getData();
        initViews();
        presenter.showHotSearch(type);
    }

    /**
     * Reads the stored count, then entries type+0 up to type+(count-1); with type "news" and a
     * count of 3 it loads keys "news0", "news1" and "news2". A missing count defaults to 0 and
     * loads nothing.
     */
    private void getData() {
        num = (int) SPUtils.get(this, type, 0);
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                String value = (String) SPUtils.get(this, type + i, "");
                historys.add(value);
            }
        }
    }

    /**
     * True only when the from extra equals "mall"; this switches every "more" link to the product
     * text and makes moreData open StoreActivity.
     */
    private boolean isFromHome() {
        return "mall".equals(from);
    }

    @Override
    protected void initViews() {
        editText.setHint("搜索影院、影片、演出、商品");
        imageViewBack.setOnClickListener(view -> onBackPressed());
        // The search button and the keyboard search action both trim the field into content, run
        // the search, hide the soft keyboard and drop focus, so the layout listener below can see
        // the keyboard close.
        textViewSearch.setOnClickListener(view -> {
            //点击搜索
            content = editText.getText().toString().trim();
            whichSearch(type);
            SoftInputUtil.hide(view);
            editText.clearFocus();
        });

        // The news type narrows the hint set just above, since that search only returns news
        // items.
        if ("news".equals(type)) {
            editText.setHint("搜索影片");
        }
        if (isFromHome()) {
            textViewCinema.setText("查看更多商品");
            textViewMovie.setText("查看更多商品");
            textViewShow.setText("查看更多商品");
            textViewMall.setText("查看更多商品");
        }
        //设置搜索按钮
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; returning false for other actions keeps the
            // EditText's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索
                content = editText.getText().toString().trim();
                whichSearch(type);
                SoftInputUtil.hide(v);
                editText.clearFocus();
                return true;
            }
            return false;
        });

        //监听软键盘的关闭
        editText.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            // Runs on every layout pass. The visible frame's bottom is compared with the root
            // height, and a difference of 0 is treated as the keyboard being closed: with a
            // 1920-pixel root and r.bottom 1920 the difference is 0, while an open keyboard could
            // leave r.bottom at 1100 for a difference of 820.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference == 0) {
                content = editText.getText().toString().trim();
                // Resets to the hot/history panel only when the field is empty and the empty
                // notice is showing, so results on screen are left alone. The history is reloaded
                // from SPUtils so the list matches what is saved.
                if (content.equals("") && textViewEmpty.getVisibility() == View.VISIBLE) {
                    xRecyclerView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    imageViewDelete.setVisibility(View.GONE);
                    linearLayoutHot.setVisibility(View.VISIBLE);
                    textViewEmpty.setVisibility(View.GONE);
                    imageViewLogo.setVisibility(View.GONE);
                    editText.setText("");
                    historys.clear();
                    getData();
                    showAllHistory();
                    searchHistoryItemAdapter.notifyDataSetChanged();
                }
            }

        });
        // Only afterTextChanged is used: it shows the clear icon whenever the field holds any
        // character, including spaces that the search itself trims away.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imageViewDelete.setVisibility(View.VISIBLE);
                } else {
                    imageViewDelete.setVisibility(View.GONE);
                }
            }
        });
        // initHistoryViews creates searchHistoryItemAdapter, which the clear-icon listener below
        // and the layout listener above both call notifyDataSetChanged on.
        initHistoryViews();
        initResultViews();
        // The clear icon does the same reset as the keyboard-closed branch, but unconditionally:
        // it hides both result views and the empty notice, empties the field and reloads history
        // from storage.
        imageViewDelete.setOnClickListener(view -> {
            xRecyclerView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            imageViewDelete.setVisibility(View.GONE);
            linearLayoutHot.setVisibility(View.VISIBLE);
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
            editText.setText("");
            historys.clear();
            getData();
            showAllHistory();
            searchHistoryItemAdapter.notifyDataSetChanged();
        });

        hotSearchAdapter = new HotSearchAdapter(this);
        gridView.setAdapter(hotSearchAdapter);
        // hotWords is replaced whenever hot-search data arrives, so a tap's position is looked up
        // in the latest list. The word is also written into the field so it matches what was
        // searched.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            content = hotWords.get(position).getName();
            editText.setText(content);
            whichSearch(type);
        });
    }

    /**
     * Builds the vertical history list around the shared historys list, so later changes to that
     * list show up after a notifyDataSetChanged.
     */
    private void initHistoryViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为纵向布局

        mRecyclerView.setLayoutManager(layoutManager);
        searchHistoryItemAdapter = new SearchHistoryItemAdapter(this, historys);

        showAllHistory();

        // The first click expands the history and relabels the row to clear history, then replaces
        // this row's click listener. From then on a click asks for confirmation before wiping the
        // saved entries.
        linearLayoutSearchAll.setOnClickListener(view -> {
            isShowAll = true;
            searchHistoryItemAdapter.showAll(isShowAll);
            textViewSearchHistory.setText("清除搜索历史");

            //监听清除历史
            if (isShowAll) {
                linearLayoutSearchAll.setOnClickListener(v -> {
                    dialog = DialogUtils.createCallDialog(HomeSearchActivity.this, "您确定清除搜索历史么？", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            historys.clear();
                            // Removes each saved entry key below num and writes a count of 0, so a
                            // later getData loads nothing even if higher-index keys remain.
                            for (int i = 0; i < num; i++) {
                                SPUtils.remove(HomeSearchActivity.this, type + i);
                            }
                            num = 0;
                            SPUtils.put(HomeSearchActivity.this, type, num);
                            linearLayoutSearchAll.setVisibility(View.GONE);
                            searchHistoryItemAdapter.notifyDataSetChanged();
                        }
                    });
                    dialog.show();
                });
            }
        });

        mRecyclerView.setAdapter(searchHistoryItemAdapter);
    }

    /**
     * News uses the XRecyclerView with pull-to-refresh off and load-more on. Other types use four
     * inner lists whose layout managers refuse vertical scrolling, so the surrounding
     * NestedScrollView scrolls all four sections as one page.
     */
    private void initResultViews() {
        if ("news".equals(type)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 recyclerview 布局方式为纵向布局
            xRecyclerView.setLayoutManager(layoutManager);
            xRecyclerView.setPullRefreshEnabled(false);
            xRecyclerView.setRefreshProgressStyle(22);
            xRecyclerView.setLoadingMoreProgressStyle(7);
            XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    if ("news".equals(type)) {
                        presenter.loadMoreNews(currentPager);
                    }
                }
            };
            xRecyclerView.setLoadingListener(listener);
            commonListAdapter = new CommonListAdapter();
            xRecyclerView.setAdapter(commonListAdapter);
        } else {
            recyclerViewMovie.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerViewCinema.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerViewShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerViewMall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            //recyclerviewMovie
            shangYingNowAdapter = new ShangYingNowAdapter(this);
            recyclerViewMovie.setAdapter(shangYingNowAdapter);
            //recyclerviewCinema
            selectCinemaItemAdapter = new SelectCinemaItemAdapter(this, "");
            recyclerViewCinema.setAdapter(selectCinemaItemAdapter);
            //recyclerview_show
            showListAdapter = new ShowListAdapter(this);
            recyclerViewShow.setAdapter(showListAdapter);
            //recyclerview_mall
            mallListAdapter = new MallListAdapter(this);
            recyclerViewMall.setAdapter(mallListAdapter);

            // Each "more" link passes its section name to moreData, which either opens the store
            // or opens SearchAllActivity with that section and the current query.
            textViewMovie.setOnClickListener(view -> moreData("movie"));
            textViewCinema.setOnClickListener(view -> moreData("cinema"));
            textViewShow.setOnClickListener(view -> moreData("show"));
            textViewMall.setOnClickListener(view -> moreData("mall"));
        }
    }

    private void moreData(String type) {
        if (isFromHome()) {
            StoreActivity.luach(this, "", "");
        } else {
            SearchAllActivity.luach(this, type, content);
        }
    }

    @NonNull
    @Override
    public HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        movieDialog.show();
    }

    @Override
    public void dismissLoading() {
        movieDialog.dismiss();
    }

    /**
     * A response with fewer than three hot words hides the hot-search block; the words are still
     * handed to the adapter.
     */
    @Override
    public void showHotSearchData(HotSearchDataEntity hotSearchDataEntity) {
        hotWords = hotSearchDataEntity.getWordlist();
        if (hotWords.size() < 3) {
            linearLayoutSearching.setVisibility(View.GONE);
        }
        hotSearchAdapter.addList(hotSearchDataEntity.getWordlist());
    }

    /**
     * A fresh news result resets paging and shows the list in place of the hot/history panel. Only
     * a non-empty result records the query in history.
     */
    @Override
    public void showRefreshNewsData(IndexDataEntity data) {
        List<JsonObject> itemString = data.getItem_list();
        currentPager = 1;
        linearLayoutHot.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.VISIBLE);
        imageViewDelete.setVisibility(View.VISIBLE);
        if (itemString.size() == 0) {
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        } else {
            addData();
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        }

        commonListAdapter.addRefreshData(DataUtils.covertv3(data.getItem_list()));
        // True when the pagination reports no next page; this is the value setIsnomore takes, so
        // load-more stops after the last page.
        boolean hasMore = !(data.getPagination().getNext());
        xRecyclerView.setIsnomore(hasMore);
        xRecyclerView.loadMoreComplete();
    }

    /**
     * Appends one page to the list and advances currentPager, then ends the load-more spinner.
     */
    @Override
    public void showMoreNewsData(IndexDataEntity data) {
        currentPager++;
        boolean hasMore = !(data.getPagination().getNext());
        xRecyclerView.setIsnomore(hasMore);
        commonListAdapter.addList(DataUtils.covertv3(data.getItem_list()));
        xRecyclerView.loadMoreComplete();
    }

    /**
     * Each of the four sections follows the same rule: a null or empty list hides the section and
     * marks it empty. Otherwise the adapter is refreshed and the server's total is shown, and the
     * "more" link is hidden when fewer than three items came back; with 2 movies returned the link
     * is hidden, with 3 it shows.
     */
    @Override
    public void showRefreshMovieAndCinemaData(SearchMovieAndCinemaDataEntity searchMovieAndCinemaDataEntity) {
        linearLayoutHot.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        imageViewDelete.setVisibility(View.VISIBLE);


        if (searchMovieAndCinemaDataEntity.getMovie().getMovielist() == null) {
            movieIsNull = true;
            linearLayoutMovie.setVisibility(View.GONE);
        } else {
            List<MovieListDataEntity.Movielist> movielists = searchMovieAndCinemaDataEntity.getMovie().getMovielist();
            if (movielists.size() > 0) {
                movieIsNull = false;
                linearLayoutMovie.setVisibility(View.VISIBLE);
                shangYingNowAdapter.refresh(movielists);
                textViewAllMovie.setText("（共" + searchMovieAndCinemaDataEntity.getMovie().getMoviecount() + "部）");
                if (movielists.size() < 3) {
                    textViewMovie.setVisibility(View.GONE);
                } else {
                    textViewMovie.setVisibility(View.VISIBLE);
                }
            } else {
                movieIsNull = true;
                linearLayoutMovie.setVisibility(View.GONE);
            }
        }

        if (searchMovieAndCinemaDataEntity.getCinema().getCinemalist() == null) {
            cinemaIsNull = true;
            linearLayoutCinema.setVisibility(View.GONE);
        } else {
            cinemalists = searchMovieAndCinemaDataEntity.getCinema().getCinemalist();
            if (cinemalists.size() > 0) {
                cinemaIsNull = false;
                linearLayoutCinema.setVisibility(View.VISIBLE);
                selectCinemaItemAdapter.refresh(cinemalists);
                textViewAllCinema.setText("（共" + searchMovieAndCinemaDataEntity.getCinema().getCinemacount() + "家）");
                if (cinemalists.size() < 3) {
                    textViewCinema.setVisibility(View.GONE);
                } else {
                    textViewCinema.setVisibility(View.VISIBLE);
                }
            } else {
                cinemaIsNull = true;
                linearLayoutCinema.setVisibility(View.GONE);
            }
        }

        if (searchMovieAndCinemaDataEntity.getDrama().getDramalist() == null) {
            showIsNull = true;
            linearLayoutShow.setVisibility(View.GONE);
        } else {
            dramalists = searchMovieAndCinemaDataEntity.getDrama().getDramalist();
            if (dramalists.size() > 0) {
                showIsNull = false;
                linearLayoutShow.setVisibility(View.VISIBLE);
                showListAdapter.refresh(dramalists);
                textViewAllShow.setText("（共" + searchMovieAndCinemaDataEntity.getDrama().getDramacount() + "场）");
                if (dramalists.size() < 3) {
                    textViewShow.setVisibility(View.GONE);
                } else {
                    textViewShow.setVisibility(View.VISIBLE);
                }
            } else {
                showIsNull = true;
                linearLayoutShow.setVisibility(View.GONE);
            }
        }


        if (searchMovieAndCinemaDataEntity.getMall().getProductlist() == null) {
            mallIsNull = true;
            linearLayoutMall.setVisibility(View.GONE);
        } else {
            productLists = searchMovieAndCinemaDataEntity.getMall().getProductlist();
            if (productLists.size() > 0) {
                mallIsNull = false;
                linearLayoutMall.setVisibility(View.VISIBLE);
                mallListAdapter.refresh(productLists);
                // Uses %d formatting, so getMallcount must yield an integer type; the other
                // sections build their count text by string concatenation.
                textViewAllMall.setText(String.format("（共%d个）", searchMovieAndCinemaDataEntity.getMall().getMallcount()));
                if (productLists.size() < 3) {
                    textViewMall.setVisibility(View.GONE);
                } else {
                    textViewMall.setVisibility(View.VISIBLE);
                }
            } else {
                mallIsNull = true;
                linearLayoutMall.setVisibility(View.GONE);
            }
        }

        // If at least one section has items, the query is recorded in history and the results are
        // shown; if all four are empty, the empty notice and logo are shown and history is left
        // unchanged.
        if (!movieIsNull || !cinemaIsNull || !showIsNull || !mallIsNull) {
            addData();
            scrollView.setVisibility(View.VISIBLE);
            textViewEmpty.setVisibility(View.GONE);
            imageViewLogo.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            textViewEmpty.setVisibility(View.VISIBLE);
            imageViewLogo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Moves an existing query to the front without changing num. With history [a, b, c] and num 3,
     * searching "b" gives [b, a, c] and num stays 3; searching "d" gives [d, a, b, c] and num
     * becomes 4.
     */
    public void addData() {
        for (int i = 0; i < historys.size(); i++) {
            if (historys.get(i).equals(content)) {
                //存在,把他移到第一位置
                historys.remove(i);
                historys.add(0, content);
                add2SP();
                return;
            }
        }
        //不存在
        historys.add(0, content);
        // num stops at 5, so with five entries saved a sixth query still goes to the front, but
        // only the first five are written. The oldest entry stays in memory and is gone after the
        // next getData.
        if (num < 5) {
            num++;
        }
        add2SP();
    }

    /**
     * Writes the count and then overwrites keys type+0 up to type+(num-1) in the current order.
     * historys must hold at least num entries, or historys.get throws.
     */
    public void add2SP() {
        SPUtils.put(this, type, num);
        for (int i = 0; i < num; i++) {
            SPUtils.put(this, type + i, historys.get(i));
        }
    }

    /**
     * Drops one entry and, if it was a saved one, decrements the count before rewriting. The key at the old last index is
     * left behind, but `getData` only reads indexes below the stored count, so it is never loaded.
     */
    public void removeOne(int position) {
        historys.remove(position);
        showAllHistory();
        if (position < num) {
            num--;
        }
        add2SP();
        searchHistoryItemAdapter.notifyDataSetChanged();
    }

    /**
     * Reruns a history entry by index into historys, showing it in the field as if it had been
     * typed.
     */
    public void startSearch(int position) {
        content = historys.get(position);
        editText.setText(content);
        whichSearch(type);
    }

    /**
     * The expand/clear row is shown only when there are more than two entries: 3 entries show it,
     * 2 hide it.
     */
    public void showAllHistory() {
        if (historys.size() > 2) {
            linearLayoutSearchAll.setVisibility(View.VISIBLE);
        } else {
            linearLayoutSearchAll.setVisibility(View.GONE);
        }
    }

    //search_which key word
    public void whichSearch(String type) {
        if (type.equals("news")) {
            presenter.refreshNews(content);
        } else {
            presenter.refreshMovieAndCinemaAndShop(content);
        }
    }

}
