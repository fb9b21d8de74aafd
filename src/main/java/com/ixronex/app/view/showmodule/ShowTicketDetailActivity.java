/*
 * Lets the user pick a show date on a calendar, a performance time on that date, a ticket tier and
 * a quantity, then passes the choice to ShowOrderConfrimActivity. onCreate reads the launch extras
 * and builds the presenter with did. initRecycler selects the first performance and asks the
 * presenter for its tickets. The presenter answers through showTicketItem, which fills the
 * parallel counts and dealPrices arrays that the plus and minus buttons step through with
 * countPos. Calendar changes, time-row taps and tier taps all rewrite the same selection fields
 * (dpiId, time, ticketsId, dateDesc, priceDesc) that the next button reads.
 */
package com.ixronex.app.view.showmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.PlayItemEntity;
import com.ixronex.app.model.entity.TicketItemEntity;
import com.ixronex.app.utils.DensityUtil;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.showmodule.adapter.TicketItemAdapter;
import com.ixronex.app.view.showmodule.adapter.TimeItemAdapter;
import com.ixronex.app.view.showmodule.mvp.ShowTicketDetailPresenter;
import com.ixronex.app.view.showmodule.mvp.ShowTicketDetailView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view and as the single item-click listener for both the time list and
 * the ticket list.
 */
public class ShowTicketDetailActivity extends BaseMvpActivity<ShowTicketDetailView, ShowTicketDetailPresenter> implements ShowTicketDetailView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Performance entries from the launcher. initCalendar treats the first entry as the start of
     * the calendar range and the last entry as its end.
     */
    private List<PlayItemEntity.DateList> datas;
    private int did;

    private static final String INTENT_KEY_DATAS = "datas";
    private static final String INTENT_KEY_DID = "did";
    private static final String INTENT_KEY_IMG = "img";
    private static final String INTENT_KEY_NAME = "name";
    private static final String INTENT_KEY_ADDRESS = "address";
    private static final String INTENT_KEY_NEEDSFZ = "needSfz";
    private static final String INTENT_KEY_CARDTYPE = "cardType";


    @BindView(R.id.ll_ticket_detail)
    LinearLayout llTicketDetail;
    @BindView(R.id.rl_ticket_detail)
    RelativeLayout rlTicketDetail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calendarView)
    MaterialCalendarView mcv;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_buy_max)
    TextView tvBuyMax;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_deal_price)
    TextView tvDealPrice;


    private TicketItemAdapter ticketAdapter;
    private TimeItemAdapter mAdapter;
    private ShowTicketDetailPresenter mPresenter;
    /**
     * time, dpiId, isexpress and receivestyle always describe the same performance, and are
     * rewritten together by setTicketData and by time-row taps.
     */
    private String time, img, name, address, needSfz;
    /**
     * dealPrices[i] is the total price for counts[i] tickets of the chosen tier, so the two arrays
     * share the index countPos. For example, qtys "1,2,4" and dealPrices "100,190,360" at countPos
     * 1 show 2 tickets costing 190, or 95 each.
     */
    private String[] dealPrices;
    private String[] counts;
    private int countPos;
    private DecimalFormat format;
    private Dialog dialog;
    private String dpiId;
    private String ticketsId;
    private String dealPrice;
    private String facePrice;
    private String dateDesc;
    private String priceDesc;
    private boolean isexpress;
    private String receivestyle;
    private int cardType;

    /**
     * Holds one Calendar per entry of datas. analysisDateDate fills it before initCalendar runs,
     * and checkSameDay reads it for every day the calendar draws.
     */
    private List<Calendar> showCalendarList = new ArrayList<>();


    /**
     * The list is cast to Serializable, so a list type that does not implement it fails with a
     * ClassCastException here. The keys match the reads in onCreate.
     */
    public static void luach(Context context, List<PlayItemEntity.DateList> datas, int did, String img, String name, String address, String needSfz, int cardType) {
        Intent intent = new Intent(context, ShowTicketDetailActivity.class);
        intent.putExtra(INTENT_KEY_DATAS, (Serializable) datas);
        intent.putExtra(INTENT_KEY_DID, did);
        intent.putExtra(INTENT_KEY_IMG, img);
        intent.putExtra(INTENT_KEY_NAME, name);
        intent.putExtra(INTENT_KEY_ADDRESS, address);
        intent.putExtra(INTENT_KEY_NEEDSFZ, needSfz);
        intent.putExtra(INTENT_KEY_CARDTYPE, cardType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_ticket_detail);
        // The extras are read before createPresenter runs because the presenter is built from did.
        // A missing did becomes 0 and a missing cardType becomes 2.
        datas = (List<PlayItemEntity.DateList>) getIntent().getSerializableExtra(INTENT_KEY_DATAS);
        did = getIntent().getIntExtra(INTENT_KEY_DID, 0);
        img = getIntent().getStringExtra(INTENT_KEY_IMG);
        name = getIntent().getStringExtra(INTENT_KEY_NAME);
        address = getIntent().getStringExtra(INTENT_KEY_ADDRESS);
        needSfz = getIntent().getStringExtra(INTENT_KEY_NEEDSFZ);
        cardType = getIntent().getIntExtra(INTENT_KEY_CARDTYPE, 2);
        getWindow().setWindowAnimations(R.style.DialogDownAnim);
        // The views must be bound before initViews, which configures the toolbar and both lists.
        ButterKnife.bind(this);
        // The presenter is created only if none exists yet, then registered with the base class
        // and attached so its results reach showTicketItem.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        setPresenter(mPresenter);
        mPresenter.attachView(this);
        // initViews runs before initCalendar, and when there are no dates it finishes the
        // activity, which is why initCalendar returns early. analysisDateDate has to run before
        // initCalendar because the calendar decorators read showCalendarList.
        initViews();
        analysisDateDate();
        initCalendar();
    }

    @NonNull
    @Override
    public ShowTicketDetailPresenter createPresenter() {
        return new ShowTicketDetailPresenter(did);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("选座购票");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // Prints at most two decimals and drops trailing zeros, so 95.0 becomes "95" and 33.333
        // becomes "33.33".
        format = new DecimalFormat("0.##");
        // The loading dialog is created here, so showLoadDialog and dismissLoadDialog depend on
        // initViews having run.
        dialog = DialogUtils.createMovieDialog(this);
        initRecycler();
        setListener();
    }

    /**
     * Converts each play timestamp to a Calendar in the device's default time zone, in the same
     * order as datas.
     */
    private void analysisDateDate() {
        for (PlayItemEntity.DateList dateEntity : datas) {
            long playTimestamp = dateEntity.getPlayTimestamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(playTimestamp);
            showCalendarList.add(calendar);
        }
    }

    /**
     * Matches on year, month and day only, ignoring the time of day. It keeps the order of datas
     * and returns an empty list when nothing falls on that day.
     */
    private List<PlayItemEntity.DateList> getSameDayData(Calendar c) {
        List<PlayItemEntity.DateList> list = new ArrayList<>();
        for (PlayItemEntity.DateList itemData : datas) {
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(itemData.getPlayTimestamp());
            if (c.get(Calendar.YEAR) == c1.get(Calendar.YEAR) && c.get(Calendar.MONTH) == c1.get(Calendar.MONTH)
                    && c.get(Calendar.DAY_OF_MONTH) == c1.get(Calendar.DAY_OF_MONTH)) {
                list.add(itemData);
            }
        }
        return list;
    }

    private void setListener() {
        // A tap on the outer area closes the screen.
        rlTicketDetail.setOnClickListener(v -> finish());
        // The empty listener makes the inner panel consume its own taps, so they do not reach the
        // outer area's finish.
        llTicketDetail.setOnClickListener(v -> {
        });

        tvNext.setOnClickListener(v -> {
            // If no time row was tapped since the last setTicketData, the first row of the time
            // list supplies the date text.
            if (TextUtils.isEmpty(dateDesc)) {
                List<PlayItemEntity.DateList> data = mAdapter.getData();
                if (data.size() > 0) dateDesc = data.get(0).getPlayTimeDesc();
            }
            // If no tier was tapped, the first tier supplies the price text: face price, then
            // "票面", then its comments when present.
            if (TextUtils.isEmpty(priceDesc)) {
                List<TicketItemEntity.TicketQtyList> data = ticketAdapter.getData();
                if (data.size() > 0) priceDesc = data.get(0).getFacePrice() + "票面" + (TextUtils.isEmpty(data.get(0).getComments()) ? "" : data.get(0).getComments());
            }

            // counts is null when the last ticket request came back empty, and the button then
            // only shows a toast.
            if (null != counts && counts.length > 0) {
                LogTools.d("ShowTicketDetailActivityTAG", "did" + did);
                LogTools.d("ShowTicketDetailActivityTAG", "dpiId" + dpiId);
                LogTools.d("ShowTicketDetailActivityTAG", "ticketsId" + ticketsId);
                LogTools.d("ShowTicketDetailActivityTAG", "img" + img);
                LogTools.d("ShowTicketDetailActivityTAG", "name" + name);
                LogTools.d("ShowTicketDetailActivityTAG", "address" + address);
                LogTools.d("ShowTicketDetailActivityTAG", "time" + time);
                LogTools.d("ShowTicketDetailActivityTAG", "counts[countPos]" + counts[countPos]);
                LogTools.d("ShowTicketDetailActivityTAG", "facePrice" + facePrice);
                LogTools.d("ShowTicketDetailActivityTAG", "dealPrices[countPos]" + dealPrices[countPos]);
                LogTools.d("ShowTicketDetailActivityTAG", "isexpress" + isexpress);
                LogTools.d("ShowTicketDetailActivityTAG", "receivestyle" + receivestyle);
                LogTools.d("ShowTicketDetailActivityTAG", "dateDesc" + dateDesc);
                LogTools.d("ShowTicketDetailActivityTAG", "priceDesc" + priceDesc);
                LogTools.d("ShowTicketDetailActivityTAG", "needSf" + needSfz);

                // did is sent as a string, and the quantity and total price are taken at the same
                // countPos.
                ShowOrderConfrimActivity.luach(this, did + "", dpiId, ticketsId, img, name, address, time, counts[countPos], facePrice, dealPrices[countPos], isexpress, receivestyle, dateDesc, priceDesc, needSfz, cardType);
                finish();
            } else {
                ToastUtils.showToast(this, "暂无售票");
            }
        });

        // Steps one quantity down, stopping at index 0. It recomputes the total and the per-ticket
        // price, for example 190 / 2 gives "95/张".
        ivLess.setOnClickListener(view -> {
            if (countPos != 0) {
                countPos -= 1;
                tvCount.setText(counts[countPos]);
                double price = Double.parseDouble(dealPrices[countPos]);
                tvTotalPrice.setText("" + format.format(price));
                dealPrice = format.format(price / Double.parseDouble(counts[countPos]));
                tvDealPrice.setText(String.format("%s/张", dealPrice));
            }
        });
        // Steps one quantity up, stopping at the last index, and does nothing when no tier has
        // loaded.
        ivPlus.setOnClickListener(view -> {
            if (counts != null && countPos != counts.length - 1) {
                countPos += 1;
                tvCount.setText(counts[countPos]);
                double price = Double.parseDouble(dealPrices[countPos]);
                tvTotalPrice.setText("" + format.format(price));
                dealPrice = format.format(price / Double.parseDouble(counts[countPos]));
                tvDealPrice.setText(String.format("%s/张", dealPrice));
            }
        });
    }


    private void initCalendar() {
        // No show dates: initRecycler has already finished the activity
        if (datas.isEmpty()) {
            return;
        }
        // The range runs from the first entry's date to the last entry's date of datas.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(datas.get(0).getPlayTimestamp());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(datas.get(datas.size() - 1).getPlayTimestamp());
        // Mark days that have shows with a dot
        mcv.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                Calendar selectCalendar = day.getCalendar();
                return checkSameDay(selectCalendar);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new DotSpan());
            }
        });
        // Grey out days without shows
        mcv.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                Calendar selectCalendar = day.getCalendar();
                return !checkSameDay(selectCalendar);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.setDaysDisabled(false);
                view.addSpan(new ForegroundColorSpan(getResources().getColor(R.color.unchecked)));
            }
        });

        // The first show date starts out selected, matching the performance that initRecycler
        // chose.
        mcv.setSelectedDate(startCalendar);
        // A first day of 2 is Calendar.MONDAY. The allowed range runs from the 1st of the month
        // before the first show to day 31 of the last show's month, so shows from March to May can
        // be browsed from February through May.
        mcv.state().edit().setFirstDayOfWeek(2).
                setMinimumDate(CalendarDay.from(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) - 1, 1))
                .setMaximumDate(CalendarDay.from(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        // A day with shows reloads the time list with that day's performances, makes the first one
        // current and requests its tickets. A day without shows leaves the previous selection in
        // place and only redraws the decorators.
        mcv.setOnDateChangedListener((widget, date, selected) -> {
            List<PlayItemEntity.DateList> sameDayData = getSameDayData(date.getCalendar());
            if (sameDayData.size() > 0) {
                mPresenter.getTicketItem(sameDayData.get(0).getDpiid());
                mAdapter.refresh(sameDayData);
                setTicketData(sameDayData);
            }
            widget.invalidateDecorators();
        });
    }

    /**
     * A linear scan over showCalendarList. Both decorators call it for every visible day,
     * comparing year, month and day.
     */
    private boolean checkSameDay(Calendar selectCalendar) {
        for (Calendar c : showCalendarList) {
            if (c.get(Calendar.YEAR) == selectCalendar.get(Calendar.YEAR)
                    && c.get(Calendar.MONTH) == selectCalendar.get(Calendar.MONTH)
                    && c.get(Calendar.DAY_OF_MONTH) == selectCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The time adapter and its listener are set up before the empty check, so mAdapter exists even
     * when the screen finishes right away.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTime.setLayoutManager(layoutManager);
        mAdapter = new TimeItemAdapter(this, R.layout.item_view_show_time);
        rvTime.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        if (datas.size() < 1) {
            ToastUtils.showToast(this, "暂无售票");
            finish();
            return;
        }
        // Makes the earliest entry of datas the current performance before any date or row is
        // tapped.
        setTicketData(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTicket.setHasFixedSize(true);
        rvTicket.setLayoutManager(linearLayoutManager);
        // The ticket adapter starts with no rows. It is created before the ticket request so that
        // showTicketItem has an adapter to fill.
        ticketAdapter = new TicketItemAdapter(this, R.layout.item_view_show_ticket, null);
        rvTicket.setAdapter(ticketAdapter);
        ticketAdapter.setOnItemClickListener(this);
        if (datas.size() > 0) {
            mAdapter.refresh(datas);
            // The first ticket request goes out here, and its result arrives in showTicketItem.
            mPresenter.getTicketItem(datas.get(0).getDpiid());
        }
    }

    /**
     * Takes the first show of the given list as the current one. dateDesc is cleared so the order
     * button falls back to the first time row. priceDesc is cleared as well.
     */
    private void setTicketData(List<PlayItemEntity.DateList> sameDayData) {
        dpiId = sameDayData.get(0).getDpiid();
        time = sameDayData.get(0).getPlayTime();
        dateDesc = null;
        priceDesc = null;
        isexpress = sameDayData.get(0).isexpress();
        receivestyle = sameDayData.get(0).getReceivestyle();
    }

    @Override
    public void showTicketItem(TicketItemEntity entity) {
        // A null or empty ticket list clears the ticket rows and the chosen ticket and quantities.
        if (entity == null || entity.getTicketQtyList() == null || entity.getTicketQtyList().size() < 1) {
            ToastUtils.showToast(this, "暂无售票");
            ticketAdapter.removeData();
            counts = null;
            dealPrices = null;
            ticketsId = null;
            return;
        }
        List<TicketItemEntity.TicketQtyList> ticketQtyList = entity.getTicketQtyList();
        TicketItemEntity.TicketQtyList ticketQty = ticketQtyList.get(0);
        rvTicket.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, (ticketQtyList.size() >> 1) * 50)));

        ticketAdapter.setNewData(entity.getTicketQtyList());
        // Marks the first tier as chosen and resets the quantity index to match it.
        ticketAdapter.refresh(0);
        int size = entity.getTicketQtyList().size();
        countPos = 0;
        // Sets the list height to 40dp per tier, so three tiers give 120dp.
        rvTicket.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * DensityUtil.dip2px(this, 40)));
        if (ticketQty != null) {
            ticketsId = ticketQty.getTicketsid();
            String qtys = ticketQty.getQtys();
            if (!TextUtils.isEmpty(qtys)) {
                String[] counts = qtys.split(",");
                // The last value in qtys is shown as the purchase limit, so "1,2,4" shows a
                // maximum of 4.
                int maxCount = Integer.valueOf(counts[counts.length - 1]);
                tvBuyMax.setText(String.format("本节目最多购买%d张", maxCount));
                dealPrices = ticketQty.getDealPrices().split(",");
                this.counts = ticketQty.getQtys().split(",");
                facePrice = String.valueOf(ticketQty.getFacePrice());
            }
        }
        if (counts != null) tvCount.setText(counts[countPos]);
        if (dealPrices != null) {
            tvTotalPrice.setText(format.format(Double.parseDouble(dealPrices[countPos])) + "");
            // The per-ticket price is the total for the chosen quantity divided by that quantity.
            dealPrice = format.format(Double.parseDouble(dealPrices[countPos]) / Double.parseDouble(counts[countPos]));
            tvDealPrice.setText(String.format("%s/张", dealPrice));
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showLoadDialog() {
        dialog.show();
    }

    @Override
    public void dismissLoadDialog() {
        dialog.dismiss();
    }

    /**
     * Both lists report here, and the adapter instance tells which list was tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (baseQuickAdapter == mAdapter) {
            // A time row makes that performance current, keeps its description for the order,
            // clears priceDesc so the first tier's text is used again, and reloads the tiers.
            mAdapter.refresh(i);
            isexpress = mAdapter.getData().get(i).isexpress();
            receivestyle = mAdapter.getData().get(i).getReceivestyle();
            dpiId = mAdapter.getData().get(i).getDpiid();
            time = mAdapter.getData().get(i).getPlayTime();
            dateDesc = mAdapter.getData().get(i).getPlayTimeDesc();
            priceDesc = null;
            mPresenter.getTicketItem(dpiId);
        }
        if (baseQuickAdapter == ticketAdapter) {

            TicketItemEntity.TicketQtyList data = ticketAdapter.getData().get(i);
            // Only tiers whose soldout value is "N" respond; taps on any other tier are ignored.
            if ("N".equals(data.getSoldout())) {
                ticketAdapter.refresh(i);
                // Choosing a tier resets the quantity to its first option and reloads both arrays
                // from that tier's comma-separated strings.
                countPos = 0;
                ticketsId = data.getTicketsid();
                String[] counts = data.getQtys().split(",");
                int maxCount = Integer.valueOf(counts[counts.length - 1]);
                tvBuyMax.setText("本节目最多购买" + maxCount + "张");
                dealPrices = data.getDealPrices().split(",");
                this.counts = data.getQtys().split(",");
                facePrice = String.valueOf(data.getFacePrice());
                tvCount.setText(this.counts[countPos]);
                tvTotalPrice.setText(format.format(Double.parseDouble(dealPrices[countPos])) + "");
                dealPrice = format.format(Double.parseDouble(dealPrices[countPos]) / Double.parseDouble(this.counts[countPos]));
                String comments = TextUtils.isEmpty(ticketAdapter.getData().get(i).getComments())?"":ticketAdapter.getData().get(i).getComments();
                // Stores this tier's price text so the next button does not fall back to the first
                // tier.
                priceDesc = ticketAdapter.getData().get(i).getFacePrice() + "票面" + comments;
                tvDealPrice.setText(dealPrice + "/张");
            }
        }
    }


}
