/*
 * Lets the user pick seats for one showtime on a drawn seat map and hands the chosen seats to the
 * order screen. onCreate reads the launch extras and asks the presenter for the showtime info, and
 * onResume clears any selection and asks for the seat map. showMovieSeatTable turns the seat list
 * into a grid: a regular layout takes its size from the server, and an irregular one derives it
 * from seat pixel offsets. It then posts a GetSeatEvent, which onSeatGetEvent handles by
 * installing a SeatChecker and calling setData, but only once showOpenplayInfo has stored the
 * showtime detail; showOpenplayInfo replays the event if the map came first. The checker callbacks
 * keep the shared selection state (seats, seatIds, selectSeatCnt, moviePirce, the adapter) in
 * step, and the confirm button sends the row status for validation before confirmSeat opens the
 * order screen.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IdcardDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.ixronex.app.model.entity.MovieSeatDataEntity;
import com.ixronex.app.model.entity.OpenPlayInfoEntity;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.IdCardsActivity;
import com.ixronex.app.view.accountmodule.event.SelectIdcardEvent;
import com.ixronex.app.view.moviemodule.adapter.SelectSeatsAdapter;
import com.ixronex.app.view.moviemodule.event.GetSeatEvent;
import com.ixronex.app.view.moviemodule.mvp.MovieSeatTablePxPresenter;
import com.ixronex.app.view.moviemodule.mvp.MovieSeatTablePxView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.RealRegistrationDialog;
import com.ixronex.app.widget.SeatTable;
import com.ixronex.app.widget.iosdiolog.TipIOSNoTitleDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter fetches showtime info, seat maps and seat validation; the view methods below
 * receive the results and drive the seat table.
 */
public class MovieSeatTablePxActivity extends BaseMvpActivity<MovieSeatTablePxView, MovieSeatTablePxPresenter>
        implements MovieSeatTablePxView {

    /**
     * Extra keys shared by both luach overloads and read back in onCreate. One overload never sets
     * the area price and the other never sets the link flag, so onCreate reads them as null and
     * false.
     */
    private static final String INTENT_OPIID = "opiid";
    private static final String INTENT_SECTIONID = "sectionid";
    private static final String INTENT_MOVIE_LOGO = "movie_logo";
    private static final String INTENT_AREA_PRICE = "area_price";
    private static final String INTENT_FROM_MLINK = "isfrommlink";
    /**
     * Created in onCreate only if still null, then attached to this view.
     */
    private MovieSeatTablePxPresenter movieSeatTablePxPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Dialog dialog;

    /**
     * opiId names the showtime, sectionid is a comma-separated list of "id:label" pairs, and
     * areaPrice is a semicolon-separated list of price-area records.
     */
    private String opiId, sectionid, movieLogo, areaPrice;
    private boolean isFromMlink;
    @BindView(R.id.textView_cinema_name)
    TextView tvCinemaName;
    @BindView(R.id.textView_cinema_msg)
    TextView tvCinemaMsg;
    @BindView(R.id.linearLayout_section)
    RadioGroup rgSection;
    @BindView(R.id.linearLayout_show_select_seat)
    LinearLayout linearLayoutShowSelectSeat;
    @BindView(R.id.ll_select_seat)
    LinearLayout llSelectSeat;
    @BindView(R.id.selectSeatRecyclerView)
    RecyclerView selectSeatRecyclerView;
    @BindView(R.id.ll_seat_warning)
    LinearLayout llSeatWarning;
    @BindView(R.id.iv_sold)
    ImageView ivSold;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private OpenPlayInfoEntity.Opidetail opidetail;
    private MovieSeatDataEntity movieSeatDataEntity;
    public SeatTable seatTableView;
    private SelectSeatsAdapter selectSeatsAdapter;
    private RadioButton radiobtnLevle;
    /**
     * Scratch values for laying out irregular maps in pixels; row and column end up as the
     * irregular grid size.
     */
    private int seatRow;
    private int seatColumn;
    private int toppx, firstLeftpx, lastLeftpx, leftpx;
    /**
     * first and last mark row boundaries while scanning; maxrow and maxcol hold the server's grid
     * size for regular maps.
     */
    private int first = 0, last = 0, row, column = 0, maxrow, maxcol;
    /**
     * Zero-based table row index mapped to the row label the seat table shows; rebuilt on each
     * seat map.
     */
    private HashMap<Integer, String> lineNumbers = new HashMap<>();
    /**
     * Number of checked seats; the selection bar is hidden again when it drops back to 0.
     */
    private int selectSeatCnt = 0;
    private String seatName;
    private String[] sections;
    private String cinemamsg;
    private Calendar cal;
    private String today, tomorrow, theDayAfterTomorrow;
    private Double moviePirce;
    /**
     * Names and ids of the chosen seats, kept in the same order and joined by confirmSeat.
     */
    private ArrayList<String > seats = new ArrayList<>();
    private ArrayList<String> seatIds = new ArrayList<>();
    private int seatCount;
    /**
     * Stays 0 until the showtime tip has been shown, so the tip appears once even though the seat
     * map reloads on every resume.
     */
    private int tipDialogTag = 0;
    /**
     * Section id to label, plus the ids sorted as strings to order the section buttons.
     */
    private HashMap<String, String> mySections = new HashMap<>();
    private ArrayList<String> sectionArray = new ArrayList<>();
    /**
     * Next view id for a section button, counting 0, 1, 2 as buttons are created.
     */
    private int levleTag = 0;
    /**
     * At most two decimals and no trailing zeros: 35.5 prints as "35.5" and 35.0 as "35".
     */
    private DecimalFormat format = new DecimalFormat("0.##");
    private String notic;
    private String loveseat;
    /**
     * Filled by background download threads in showOpenplayInfo and passed to the seat table by
     * reference on each setData.
     */
    private List<Bitmap> sellSeatlogolist = new ArrayList<>();
    private List<Bitmap> sellectionSeatlogolist = new ArrayList<>();
    private String sellLogo;
    private String sellectLogo;
    @BindView(R.id.tv_select_seat_price)
    TextView tvPrice;
    /**
     * Set by the id-card screen's event; its id goes to the order screen.
     */
    private IdcardDataEntity.IdcardInfo selectIdcardData;
    private String idcardId;
    /**
     * Stops a second id-card screen from opening during one resume; onResume clears it.
     */
    private boolean isLauchIdCards = false;
    private RealRegistrationDialog realRegistrationDialog;

    /**
     * Launch path without area prices, for entry through a link.
     */
    public static void luach(Context context, String opiId, String sectionid, String movieLogo, boolean isFromMlink) {
        Intent intent = new Intent(context, MovieSeatTablePxActivity.class);
        intent.putExtra(INTENT_OPIID, opiId);
        intent.putExtra(INTENT_SECTIONID, sectionid);
        intent.putExtra(INTENT_MOVIE_LOGO, movieLogo);
        intent.putExtra(INTENT_FROM_MLINK, isFromMlink);
        context.startActivity(intent);
    }

    /**
     * Launch path with area prices; the link flag then reads as false.
     */
    public static void luach(Context context, String opiId, String sectionid, String areaPrice, String movieLogo) {
        Intent intent = new Intent(context, MovieSeatTablePxActivity.class);
        intent.putExtra(INTENT_OPIID, opiId);
        intent.putExtra(INTENT_SECTIONID, sectionid);
        intent.putExtra(INTENT_MOVIE_LOGO, movieLogo);
        intent.putExtra(INTENT_AREA_PRICE, areaPrice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_seat_px);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; receives id-card selections and seat-map
        // events.
        EventBus.getDefault().register(this);
        opiId = getIntent().getStringExtra(INTENT_OPIID);
        sectionid = getIntent().getStringExtra(INTENT_SECTIONID);
        movieLogo = getIntent().getStringExtra(INTENT_MOVIE_LOGO);
        areaPrice = getIntent().getStringExtra(INTENT_AREA_PRICE);
        isFromMlink = getIntent().getBooleanExtra(INTENT_FROM_MLINK, false);
        // The presenter must exist before initViews, which sets its section id and has
        // createSection read it back.
        if (movieSeatTablePxPresenter == null) {
            movieSeatTablePxPresenter = createPresenter();
        }
        setPresenter(movieSeatTablePxPresenter);
        movieSeatTablePxPresenter.attachView(this);
        movieSeatTablePxPresenter.getOpenplayInfo(opiId);
        initViews();
    }

    @Override
    protected void initViews() {
        // Loading dialog toggled by showDialog and dismisDialog.
        dialog = DialogUtils.createMovieDialog(this);
        selectSeatsAdapter = new SelectSeatsAdapter();
        // The adapter's seat rows and columns are one-based, as in the regular checker, so one is
        // taken off to reach the table's zero-based cell.
        selectSeatsAdapter.setItemDelClickListener(new SelectSeatsAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelClick(MovieSeatDataEntity.Seatlist seatlist, int position) {
                seatTableView.remove(seatlist.getRow() - 1, seatlist.getColumn() - 1);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectSeatRecyclerView.setLayoutManager(layoutManager);
        selectSeatRecyclerView.setAdapter(selectSeatsAdapter);
        seatTableView = (SeatTable) findViewById(R.id.seatView);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // "2:VIP,1:Hall" gives mySections {2→VIP, 1→Hall} and sectionArray ["1","2"], so section
        // "1" starts selected. The sort is by string, so "10" comes before "2". An entry without
        // ':' throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(sectionid)) {
            sections = sectionid.split(",");
            for (int i = 0; i < sections.length; i++) {
                String[] mySection = sections[i].split(":");
                mySections.put(mySection[0], mySection[1]);
                sectionArray.add(mySection[0]);
            }
            Collections.sort(sectionArray);
            Log.d("getSectionid", "getSectionid     " + mySections.get(sectionArray.get(0)));
            movieSeatTablePxPresenter.setSectionid(sectionArray.get(0));
        }

        // Adds one button per entry in sorted order. A repeated id appears twice in sectionArray
        // but holds only its last label in mySections.
        if (sections != null && sections.length > 0) {
            rgSection.setVisibility(View.VISIBLE);
            for (int i = 0; i < sections.length; i++) {
                rgSection.addView(createSection(rgSection, sectionArray.get(i), mySections.get(sectionArray.get(i))));
            }
        }
    }

    private void showTipDialog() {
        TipIOSNoTitleDialog tipIOSDialog = new TipIOSNoTitleDialog(this);
        tipIOSDialog.setMessage("购票观影用户在观影进场时需携带个人身份证等有效证件，做好个人防疫防护");
        tipIOSDialog.setBtnText("好的");
        tipIOSDialog.setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipIOSDialog.dismiss();
            }
        });
        tipIOSDialog.show();
    }

    /**
     * Returns true, and opens the id-card screen, the first time a seat is checked before any card
     * is chosen. The checker then returns without recording the seat.
     */
    private boolean showIdCardRegisterDialog() {
        if (selectIdcardData == null && !isLauchIdCards) {
            isLauchIdCards = true;
            IdCardsActivity.luach(this);
            return true;
        }
        return false;
    }

    /**
     * Delivered on the posting thread; the card's id is kept for confirmSeat.
     */
    @Subscribe
    public void onIdCardSelect(SelectIdcardEvent event) {
        selectIdcardData = event.selectData;
        idcardId = selectIdcardData.getId();
    }

    /**
     * Shown when seat validation fails and hidden again after 1.5 seconds.
     */
    private void showSeatWarning() {
        llSeatWarning.setVisibility(View.VISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                llSeatWarning.setVisibility(View.GONE);
            }
        }, 1500L);
    }

    /**
     * Gives "" when nothing is chosen or the table throws, and otherwise the table's row-status
     * string. It also sets loveseat to "Y" or null as a side effect, and confirmSeat later reads
     * that value.
     */
    private String getRowsSeats() {
        String rowseats = "";
        if (seats == null || seats.size() == 0) {
            return rowseats;
        }
        try {
            rowseats = seatTableView.getRowSeatsStatus();
            loveseat = (seatTableView.isLoveseat()) ? "Y" : null;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return rowseats;
    }

    /**
     * Builds one section button. Clicking it switches the presenter's section, clears the table
     * and all chosen seats, and refetches the seat map.
     */
    private View createSection(RadioGroup linearLayoutSection, final String sectionid, final String sectionText) {
        LayoutInflater inflater = LayoutInflater.from(linearLayoutSection.getContext());
        View view = inflater.inflate(R.layout.view_section, linearLayoutSection, false);
        radiobtnLevle = (RadioButton) view.findViewById(R.id.radio_button_levle);
        // Distinct ids let the RadioGroup tell its buttons apart when one is checked.
        radiobtnLevle.setId(levleTag++);
        radiobtnLevle.setText(sectionText);
        // A transparent drawable hides the radio circle so only the text shows.
        radiobtnLevle.setButtonDrawable(new ColorDrawable(0));
        Log.d("getSectionid", "createSection     " + sectionid + "movieSeatTablePxPresenter.getSectionid()    " + movieSeatTablePxPresenter.getSectionid());
        // Pre-checks the button whose id matches the presenter's section, which initViews set to
        // the first sorted id.
        if (sectionid.equals(movieSeatTablePxPresenter.getSectionid())) {
            radiobtnLevle.setChecked(true);
        }
        radiobtnLevle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the new section before the seat map is requested again at the end of this
                // handler.
                movieSeatTablePxPresenter.setSectionid(sectionid);
                // Clears the table to 0x0 with the current labels until the new section's seat map
                // arrives, and drops the seats chosen in the old section.
                seatTableView.setData(0, 0, lineNumbers, sellSeatlogolist, sellectionSeatlogolist);
                // The same reset as onResume: no seats, no price, hidden bar, empty adapter.
                seatTableView.setOverviewPaintTag(true);
                seats.clear();
                seatIds.clear();
                moviePirce = 0d;
                selectSeatCnt = 0;
                linearLayoutShowSelectSeat.setVisibility(View.INVISIBLE);
                selectSeatsAdapter.clearData();
                movieSeatTablePxPresenter.getMovieSeatTable(opiId);
            }
        });
        return view;
    }

    /**
     * Joins names and ids with a trailing comma, so ["A1","A2"] becomes "A1,A2,". It reads
     * opidetail, which is set before the confirm listener that leads here exists. It passes "Y"
     * when area prices were given at launch.
     */
    private void confirmSeat() {
        String ss = "";
        for (int i = 0; i < seats.size(); i++) {
            ss += seats.get(i) + ",";
        }

        String sid = "";
        for (int i = 0; i < seatIds.size(); i++) {
            sid += seatIds.get(i) + ",";
        }

        MovieOrderListDataEntity movieOrderListDataEntity = new MovieOrderListDataEntity();
        MovieOrderListDataEntity.MovieOrderlist movieOrderlist = movieOrderListDataEntity.new MovieOrderlist();
        movieOrderlist.setMoviename(opidetail.getMoviename());
        movieOrderlist.setEdition(opidetail.getEdition());
        movieOrderlist.setCinemaname(opidetail.getCinemaname());
        movieOrderlist.setRoomname(opidetail.getRoomname());
        movieOrderlist.setServicefee(opidetail.getServicefee());
        movieOrderlist.setId(opidetail.getOpiid());
        movieOrderlist.setLogo(movieLogo);
        FirmOrderActivity.luach(this, movieOrderlist, ss, sid, cinemamsg, selectSeatCnt, moviePirce, notic, loveseat, idcardId, !TextUtils.isEmpty(areaPrice) ? "Y" : "");
    }

    /**
     * Fills the price-area legend. Row 0 is hidden as soon as any area exists, the first three
     * areas go into row 1, areas 4 to 8 into row 2, and the rest into row 3.
     */
    private void showSeatTypeExtView(List<MovieSeatDataEntity.SeatPriceExt> seatPriceExts) {
        LinearLayout llSeatType0 = (LinearLayout) findViewById(R.id.ll_seattype0);
        LinearLayout llSeatType1 = (LinearLayout) findViewById(R.id.ll_seattype1);
        LinearLayout llSeatType2 = (LinearLayout) findViewById(R.id.ll_seattype2);
        LinearLayout llSeatType3 = (LinearLayout) findViewById(R.id.ll_seattype3);
        llSeatType1.removeAllViews();
        llSeatType2.removeAllViews();
        llSeatType3.removeAllViews();

        // Row 1 starts with two fixed items. Areas 1 to 3 are inserted at their index 1, 2, 3,
        // which gives [fixed, a1, a2, a3, fixed], so the fixed items bracket them.
        View view11 = LayoutInflater.from(this).inflate(R.layout.item_seat_type, null);
        View view12 = LayoutInflater.from(this).inflate(R.layout.item_seat_type1, null);
        llSeatType1.addView(view11);
        llSeatType1.addView(view12);

        for (int i = 0; i < seatPriceExts.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_seat_type, null);
            ImageView imgLogo = (ImageView) view.findViewById(R.id.img_logo);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The icon is looked up by name, for example "seat_gray2" for area index 2.
            imgLogo.setImageResource(getResource("seat_gray" + seatPriceExts.get(i).getIndex()));
            tvTitle.setText(seatPriceExts.get(i).getPrice());
            if (i < 3) {
                llSeatType0.setVisibility(View.GONE);
                llSeatType1.setVisibility(View.VISIBLE);
                llSeatType1.addView(view, seatPriceExts.get(i).getIndex());
            } else if (i >= 3 && i < 8) {
                llSeatType2.addView(view);
                llSeatType2.setVisibility(View.VISIBLE);
            } else {
                llSeatType3.addView(view);
                llSeatType3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getIdentifier returns 0 when no mipmap of that name exists.
     */
    public int getResource(String imageName) {
        int ResourceId = getResources().getIdentifier(imageName, "mipmap", getPackageName());
        return ResourceId;
    }

    // 座位图
    @Override
    public void showMovieSeatTable(MovieSeatDataEntity movieSeatDataEntity) {
        // Works only with a detail block and at least one seat; otherwise it shows a failure toast
        // and keeps the previous map.
        if (movieSeatDataEntity.getOpidetail() != null && movieSeatDataEntity.getSeatlist() != null && movieSeatDataEntity.getSeatlist().size() > 0) {
            this.movieSeatDataEntity = movieSeatDataEntity;
            if (!TextUtils.isEmpty(areaPrice)) {
                // Each record has three comma-separated "key:value" fields read by position as
                // area, price and service fee. The text after the first ':' is the value, so
                // "k:A,k:30,k:2" gives area A, price 30, fee 2, and the index follows the record
                // order from 1.
                String[] seatAreas = areaPrice.split(";");
                List<MovieSeatDataEntity.SeatPriceExt> seatPriceExts = new ArrayList<>();
                for (int i = 0; i < seatAreas.length; i++) {
                    String[] seatInfo = seatAreas[i].split(",");
                    MovieSeatDataEntity.SeatPriceExt seatPriceExt = new MovieSeatDataEntity.SeatPriceExt();
                    seatPriceExt.setIndex(i + 1);
                    seatPriceExt.setArea(seatInfo[0].split(":")[1]);
                    seatPriceExt.setPrice(seatInfo[1].split(":")[1]);
                    seatPriceExt.setServiceFee(seatInfo[2].split(":")[1]);
                    seatPriceExts.add(seatPriceExt);
                }
                showSeatTypeExtView(seatPriceExts);
                // The table learns how many price types to draw.
                seatTableView.setSeatTypeCount(seatPriceExts.size());
                // Each seat takes the first price area whose name equals its own. Seats with no
                // match keep a null priceExt, which the checkers report as -1.
                for (int i = 0; i < this.movieSeatDataEntity.getSeatlist().size(); i++) {
                    for (int j = 0; j < seatPriceExts.size(); j++) {
                        if (this.movieSeatDataEntity.getSeatlist().get(i).getArea().equals(seatPriceExts.get(j).getArea())) {
                            this.movieSeatDataEntity.getSeatlist().get(i).setPriceExt(seatPriceExts.get(j));
                            break;
                        }
                    }
                }
            }
            // The dialog is built on every load but shown only the first time, guarded by
            // tipDialogTag.
            if (movieSeatDataEntity.getOpidetail().getTip_message() != null && !TextUtils.isEmpty(movieSeatDataEntity.getOpidetail().getTip_message())) {
                TipIOSNoTitleDialog tipIOSDialog = new TipIOSNoTitleDialog(this).createDialog();
                tipIOSDialog.setGravity(Gravity.CENTER_VERTICAL);
                tipIOSDialog.setHtmlMsg(movieSeatDataEntity.getOpidetail().getTip_message());
                tipIOSDialog.setBtnText("好的");
                tipIOSDialog.setOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipIOSDialog.dismiss();
                    }
                });
                if (tipDialogTag == 0) {
                    tipDialogTag++;
                    tipIOSDialog.show();
                }
            }
            // Notice text forwarded to the order screen.
            notic = movieSeatDataEntity.getOpidetail().getNotice();
            // Irregular maps carry only pixel positions, so rows, columns and the grid size are
            // derived from them.
            if (!movieSeatDataEntity.getOpidetail().isRegular()) {
                // The TreeSet orders seats by their own compareTo and drops any that compare
                // equal. The loops below treat consecutive seats with the same top offset as one
                // row.
                TreeSet<MovieSeatDataEntity.Seatlist> seatTree = new TreeSet<>();
                seatTree.addAll(movieSeatDataEntity.getSeatlist());
                List<MovieSeatDataEntity.Seatlist> pxSeatList = new ArrayList<>();
                pxSeatList.addAll(seatTree);
                seatCount = movieSeatDataEntity.getSeatlist().size();
                Log.d("movieseat", "   座位个数     " + seatCount);

                // minTop holds the top of the current row while scanning.
                int minTop = pxSeatList.get(0).getToppx();
                Log.d("movieseat", "   minTop     " + minTop);
                // Both values start at a sentinel and shrink to the smallest gap seen. For tops
                // 100,100,160,160,220 the height is 60, and for lefts 10,60,110 in one row the
                // width is 50. With one row the height stays at the sentinel, so the row count
                // below is 0+1=1. The row count then comes out as (220-100)/60+1=3.
                int seatHeight = 999999999;
                int seatWidth = 999999999;
                for (int i = 0; i < pxSeatList.size(); i++) {
                    int minuteTop;
                    minuteTop = pxSeatList.get(i).getToppx() - minTop;
                    if (pxSeatList.get(i).getToppx() != minTop) {
                        minTop = pxSeatList.get(i).getToppx();
                        if (seatHeight > minuteTop) {
                            seatHeight = minuteTop;
                        }
                    } else {
                        if (i > 0) {
                            int width = pxSeatList.get(i).getLeftpx() - pxSeatList.get(i - 1).getLeftpx();
                            if (seatWidth > width) {
                                seatWidth = width;
                            }
                        }
                    }
                }
                // 行数
                row = (int) ((pxSeatList.get(seatCount - 1).getToppx() - pxSeatList.get(0).getToppx()) / seatHeight + 1);
                // first is the index where the current row began; firstLeftpx and lastLeftpx widen
                // to the leftmost and rightmost seats.
                first = 0;
                column = 0;
                lineNumbers.clear();
                firstLeftpx = lastLeftpx = pxSeatList.get(0).getLeftpx();
                for (int i = 0; i < pxSeatList.size(); i++) {
                    toppx = pxSeatList.get(i).getToppx();
                    // Zero-based row index: a top of 160 gives (160-100)/60=1.
                    seatRow = (int) ((toppx - pxSeatList.get(0).getToppx()) / seatHeight);
                    pxSeatList.get(i).setRow(seatRow);

                    // At a row change, the previous row's last seat can push lastLeftpx right and
                    // the new row's first seat can pull firstLeftpx left. The new row's label is
                    // then recorded.
                    if (pxSeatList.get(i).getToppx() != pxSeatList.get(first).getToppx()) {
                        last = i - 1;

                        if (pxSeatList.get(last).getLeftpx() > lastLeftpx) {
                            lastLeftpx = pxSeatList.get(last).getLeftpx();
                        }
                        if (pxSeatList.get(i).getLeftpx() < firstLeftpx) {
                            firstLeftpx = pxSeatList.get(i).getLeftpx();
                        }
                        first = i;
                        lineNumbers.put(pxSeatList.get(i).getRow(), pxSeatList.get(i).getRowname());
                    }
                }
                // The last row ends with no row change, so its rightmost seat is taken here.
                lastLeftpx = Math.max(lastLeftpx, pxSeatList.get(seatCount - 1).getLeftpx());
                // 计算列数
                column = (int) ((lastLeftpx - firstLeftpx) / seatWidth + 1);
                // The loop records labels only at row changes, so the first row's label is added
                // here. With lefts spanning 10 to 110 and width 50, the column count is
                // (110-10)/50+1=3.
                lineNumbers.put(pxSeatList.get(0).getRow(), pxSeatList.get(0).getRowname());
                for (int i = 0; i < pxSeatList.size(); i++) {
                    leftpx = pxSeatList.get(i).getLeftpx();
                    // Zero-based column index: left 110 gives (110-10)/50=2.
                    seatColumn = (int) ((leftpx - firstLeftpx) / seatWidth);
                    pxSeatList.get(i).setColumn(seatColumn);
                }
                Log.d("movieseat", "     seatHeight  =   " + seatHeight);
                Log.d("movieseat", "     seatWidth  =   " + seatWidth);
                Log.d("movieseat", "     row  =   " + row);
                Log.d("movieseat", "     column  =   " + column);
                // EventBus's default posting mode calls onSeatGetEvent on this thread before post
                // returns.
                EventBus.getDefault().post(new GetSeatEvent(movieSeatDataEntity.getOpidetail().isRegular()));
            } else {
                // Regular maps take their size from the server. Labels are keyed by server row
                // minus one at the first seat and at each change of row number, so the list must
                // keep each row's seats together.
                maxrow = movieSeatDataEntity.getOpidetail().getMaxrow();
                maxcol = movieSeatDataEntity.getOpidetail().getMaxcolumn();
                first = 0;
                lineNumbers.clear();
                lineNumbers.put(movieSeatDataEntity.getSeatlist().get(0).getRow() - 1, movieSeatDataEntity.getSeatlist().get(0).getRowname());
                for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                    if (movieSeatDataEntity.getSeatlist().get(i).getRow() != movieSeatDataEntity.getSeatlist().get(first).getRow()) {
                        last = i - 1;
                        first = i;
                        lineNumbers.put(movieSeatDataEntity.getSeatlist().get(i).getRow() - 1, movieSeatDataEntity.getSeatlist().get(i).getRowname());
                    }
                }
                EventBus.getDefault().post(new GetSeatEvent(movieSeatDataEntity.getOpidetail().isRegular()));
            }
        } else {
            ToastUtils.showToast(this, "座位图获取失败");
        }
    }

    @Override
    public void showOpenplayInfo(OpenPlayInfoEntity openPlayInfoEntity) {
        // Names longer than 15 characters are cut to 12 plus "...", so a 20-character name shows
        // as 15 characters; names of 13 to 15 characters show whole.
        opidetail = openPlayInfoEntity.getOpidetail();
        if (opidetail.getMoviename().length() > 15) {
            toolbar.setTitle(opidetail.getMoviename().substring(0, 12) + "...");
        } else {
            toolbar.setTitle(opidetail.getMoviename());
        }
        if (opidetail.getCinemaname().length() > 15) {
            tvCinemaName.setText(opidetail.getCinemaname().substring(0, 12) + "...");
        } else {
            tvCinemaName.setText(opidetail.getCinemaname());
        }
        // The month-day of the showtime is compared with the device's today, tomorrow and the day
        // after to add a relative-day prefix.
        String time = DateUtil.getMonthDay(DateUtil.parseDate(opidetail.getPlaytime()));
        cal = Calendar.getInstance();
        today = DateUtil.getMonthDay(cal.getTime());
        cal.add(Calendar.DATE, 1);
        tomorrow = DateUtil.getMonthDay(cal.getTime());
        cal.add(Calendar.DATE, 1);
        theDayAfterTomorrow = DateUtil.getMonthDay(cal.getTime());
        Log.d("time", "today  " + today);
        Log.d("time", "tomorrow  " + tomorrow);
        Log.d("time", "theDayAfterTomorrow  " + theDayAfterTomorrow);

        if (time.contains(today)) {
            time = "今天" + time;
        } else if (time.contains(tomorrow)) {
            time = "明天" + time;
        } else if (time.contains(theDayAfterTomorrow)) {
            time = "后天" + time;
        }
        // The order screen gets date and time without the edition, which only the on-screen line
        // shows.
        cinemamsg = time + "  " + DateUtil.parseHourMin(opidetail.getPlaytime());
        tvCinemaMsg.setText(time + "  " + DateUtil.parseHourMin(opidetail.getPlaytime()) + "  " + opidetail.getEdition());
        // The confirm button works only after showtime info arrives; the presenter's validation
        // result comes back in showSeatValidate.
        llSelectSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rowseats = getRowsSeats();
                movieSeatTablePxPresenter.getMovieSeatValide(rowseats);
            }
        });
        if (sections != null) {
            int sectionStatus = sections.length;
        }
        // Each "sell" or "select" logo is downloaded on its own thread and added to its list in
        // the order the downloads finish. The URL of the first logo of each kind is also kept.
        List<OpenPlayInfoEntity.Seatlogolist> seatlogolist = openPlayInfoEntity.getSeatlogolist();
        if (seatlogolist != null && seatlogolist.size() > 0) {
            final boolean[] isFirstSell = {true};
            final boolean[] isFirstSellect = {true};
            for (OpenPlayInfoEntity.Seatlogolist seatlogolist1 : seatlogolist) {
                if ("sell".equals(seatlogolist1.getAction())) {
                    String logoUrl = seatlogolist1.getLogo();
                    if (isFirstSell[0]) {
                        sellLogo = AppConstant.IMAGE_RES + logoUrl;
                        isFirstSell[0] = !isFirstSell[0];
                    }

                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Bitmap bitmap = ImageUtils.returnBitMap(AppConstant.IMAGE_RES + logoUrl);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // 设置想要的大小
                            float newWidth = 81 / ((float) width) * 1.5f;
                            float newHeight = 71 / ((float) height) * 1.5f;
                            // 取得想要缩放的matrix参数
                            Matrix matrix = new Matrix();
                            matrix.postScale(newWidth, newHeight);
                            // 得到新的图片
                            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                                    matrix, true);
                            sellSeatlogolist.add(newbm);
                        }
                    }.start();
                } else if ("select".equals(seatlogolist1.getAction())) {
                    String logoUrl = seatlogolist1.getLogo();
                    if (isFirstSellect[0]) {
                        sellectLogo = AppConstant.IMAGE_RES + logoUrl;
                        isFirstSellect[0] = !isFirstSellect[0];
                    }
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Bitmap bitmap = ImageUtils.returnBitMap(AppConstant.IMAGE_RES + logoUrl);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // 设置想要的大小
                            float newWidth = 81 / ((float) width) * 1.5f;
                            float newHeight = 71 / ((float) height) * 1.5f;
                            // 取得想要缩放的matrix参数
                            Matrix matrix = new Matrix();
                            matrix.postScale(newWidth, newHeight);
                            // 得到新的图片
                            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                                    matrix, true);
                            sellectionSeatlogolist.add(newbm);
                        }
                    }.start();
                }


            }
            // After 100 ms the legend shows the first bitmap of each kind that has arrived; one
            // that finishes later stays out of the legend images.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sellSeatlogolist.size() > 0) {
                        Log.d("seatlogo", sellSeatlogolist + "    sellSeatlogolist");
                        ivSold.setImageBitmap(sellSeatlogolist.get(0));
                    }
                    if (sellectionSeatlogolist.size() > 0) {
                        Log.d("seatlogo", sellectionSeatlogolist + "    sellectionSeatlogolist");
                        ivSelect.setImageBitmap(sellectionSeatlogolist.get(0));
                    }

                }
            }, 100L);
        }
        // The seat map, asked for at the same time, may have come first: it is drawn now.
        if (movieSeatDataEntity != null) {
            // The event is replayed directly, so the drawing runs on this thread.
            onSeatGetEvent(new GetSeatEvent(movieSeatDataEntity.getOpidetail().isRegular()));
        }
    }


    /**
     * A null response counts as a pass; an explicit failure shows the warning and keeps the
     * selection.
     */
    @Override
    public void showSeatValidate(ErrorResponseEntity seatOrderEntity) {
        if (seatOrderEntity != null) {
            if (seatOrderEntity.getSuccess()) {
                confirmSeat();
            } else {
                showSeatWarning();
            }
        } else {
            confirmSeat();
        }
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void dismisDialog() {
        dialog.dismiss();
    }

    @Override
    public void showMessage(String info) {
        ToastUtils.showToast(this, info);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public MovieSeatTablePxPresenter createPresenter() {
        return new MovieSeatTablePxPresenter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Runs on every return, such as from the id-card or order screen. It drops the selection,
     * empties the table to 0x0 with fresh labels, allows the id-card screen again and refetches
     * the map.
     */
    @Override
    protected void onResume() {
        super.onResume();
        seatTableView.setData(0, 0, new HashMap<Integer, String>(), sellSeatlogolist, sellectionSeatlogolist);
        seatTableView.setOverviewPaintTag(true);
        seats.clear();
        seatIds.clear();
        moviePirce = 0d;
        selectSeatCnt = 0;
        isLauchIdCards = false;
        linearLayoutShowSelectSeat.setVisibility(View.INVISIBLE);
        selectSeatsAdapter.clearData();
        movieSeatTablePxPresenter.getMovieSeatTable(opiId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSeatGetEvent(final GetSeatEvent event) {
        // Before the showtime's info arrives (it names the room), showOpenplayInfo draws the seat map.
        if (opidetail == null) {
            return;
        }
        // Room name and purchase limit come from two detail blocks, so both the showtime info and
        // the seat map must be loaded first.
        seatTableView.setScreenName(opidetail.getRoomname());//设置屏幕名称
        seatTableView.setMaxSelected(movieSeatDataEntity.getOpidetail().getMaxcanbuy());//设置最多选中
        // 规则
        if (event.isRegular()) {
            seatTableView.setSeatChecker(new SeatTable.SeatChecker() {

                @Override
                public int getSeatStatus(int row, int column) {
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if ((column + 1) == movieSeatDataEntity.getSeatlist().get(i).getColumn() && (row + 1) == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            return movieSeatDataEntity.getSeatlist().get(i).getStatus();
                        }
                    }
                    // -1 marks a cell with no seat, such as an aisle.
                    return -1;
                }

                @Override
                public int getSeatFlag(int row, int column) {
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if ((column + 1) == movieSeatDataEntity.getSeatlist().get(i).getColumn() && (row + 1) == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            return movieSeatDataEntity.getSeatlist().get(i).getFlag();
                        }
                    }
                    return -1;
                }

                @Override
                public int[] getSeatFlagAll(int row, int column) {
                    // Status, flag and price-area index of the seat, each -1 when the cell is
                    // empty or the seat has no price area.
                    int[] seatFlag = {-1, -1, -1};
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if ((column + 1) == movieSeatDataEntity.getSeatlist().get(i).getColumn() && (row + 1) == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatFlag[0] = movieSeatDataEntity.getSeatlist().get(i).getStatus();
                            seatFlag[1] = movieSeatDataEntity.getSeatlist().get(i).getFlag();
                            if (movieSeatDataEntity.getSeatlist().get(i).getPriceExt() != null) {
                                seatFlag[2] = movieSeatDataEntity.getSeatlist().get(i).getPriceExt().getIndex();
                            } else {
                                seatFlag[2] = -1;
                            }
                            return seatFlag;
                        }
                    }
                    return seatFlag;
                }

                @Override
                public void checked(int row, int column) {
                    Log.d("movieseat", "check");
                    // Returns before counting when this check opened the id-card screen.
                    if (showIdCardRegisterDialog()) {
                        return;
                    }
                    linearLayoutShowSelectSeat.setVisibility(View.VISIBLE);
                    selectSeatCnt++;
                    selectSeatsAdapter.setPrice(opidetail.getPrice());
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if ((column + 1) == movieSeatDataEntity.getSeatlist().get(i).getColumn() && (row + 1) == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatName = movieSeatDataEntity.getSeatlist().get(i).getName();
                            seats.add(seatName);
                            seatIds.add(movieSeatDataEntity.getSeatlist().get(i).getSeatid());
                            selectSeatsAdapter.addData(movieSeatDataEntity.getSeatlist().get(i));
                            // Only the first seat matching the cell is taken.
                            break;
                        }
                    }
                    // The adapter's total is divided by 100 for display, so 7050 shows as "70.5".
                    moviePirce = selectSeatsAdapter.totalPrice();
                    String price = format.format(moviePirce / 100);
                    tvPrice.setText("" + price);
                }

                @Override
                public void unCheck(int row, int column) {
                    Log.d("movieseat", "uncheck");
                    // remove(Object) drops the first equal name and id, which keeps the two lists
                    // in step.
                    selectSeatCnt--;
                    if (selectSeatCnt == 0) {
                        linearLayoutShowSelectSeat.setVisibility(View.INVISIBLE);
                    }
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if ((column + 1) == movieSeatDataEntity.getSeatlist().get(i).getColumn() && (row + 1) == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatName = movieSeatDataEntity.getSeatlist().get(i).getName();
                            seats.remove(seatName);
                            seatIds.remove(movieSeatDataEntity.getSeatlist().get(i).getSeatid());
                            selectSeatsAdapter.removeData(movieSeatDataEntity.getSeatlist().get(i));
                            break;
                        }
                    }
                    moviePirce = selectSeatsAdapter.totalPrice();
                    String price = format.format(moviePirce / 100);
                    tvPrice.setText("" + price);
                }
            });
            // The regular grid is maxrow by maxcol from the server detail.
            seatTableView.setData(maxrow, maxcol, lineNumbers, sellSeatlogolist, sellectionSeatlogolist);
            Log.d("lineNumber", lineNumbers.toString());
        } else {// 不规则
            // Irregular seats were given zero-based rows and columns in showMovieSeatTable, so the
            // table indices are compared as they are.
            seatTableView.setSeatChecker(new SeatTable.SeatChecker() {

                @Override
                public int getSeatStatus(int row, int column) {
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if (column == movieSeatDataEntity.getSeatlist().get(i).getColumn() && row == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            return movieSeatDataEntity.getSeatlist().get(i).getStatus();
                        }
                    }
                    return -1;
                }

                @Override
                public int getSeatFlag(int row, int column) {
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if (column == movieSeatDataEntity.getSeatlist().get(i).getColumn() && row == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            return movieSeatDataEntity.getSeatlist().get(i).getFlag();
                        }
                    }
                    return -1;
                }

                @Override
                public int[] getSeatFlagAll(int row, int column) {
                    int[] seatFlag = {-1, -1, -1};
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if (column == movieSeatDataEntity.getSeatlist().get(i).getColumn() && row == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatFlag[0] = movieSeatDataEntity.getSeatlist().get(i).getStatus();
                            seatFlag[1] = movieSeatDataEntity.getSeatlist().get(i).getFlag();
                            if (movieSeatDataEntity.getSeatlist().get(i).getPriceExt() != null) {
                                seatFlag[2] = movieSeatDataEntity.getSeatlist().get(i).getPriceExt().getIndex();
                            } else {
                                seatFlag[2] = -1;
                            }
                            return seatFlag;
                        }
                    }
                    return seatFlag;
                }

                @Override
                public void checked(int row, int column) {
                    Log.d("movieseat", "check");
                    if (showIdCardRegisterDialog()) {
                        return;
                    }
                    linearLayoutShowSelectSeat.setVisibility(View.VISIBLE);
                    selectSeatCnt++;
                    // With no break, every seat derived to the same cell is added.
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if (column == movieSeatDataEntity.getSeatlist().get(i).getColumn() && row == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatName = movieSeatDataEntity.getSeatlist().get(i).getName();
                            seats.add(seatName);
                            seatIds.add(movieSeatDataEntity.getSeatlist().get(i).getSeatid());
                            selectSeatsAdapter.addData(movieSeatDataEntity.getSeatlist().get(i));
                        }
                    }
                    moviePirce = selectSeatsAdapter.totalPrice();
                    String price = format.format(moviePirce / 100);
                    tvPrice.setText("" + price);
                }

                @Override
                public void unCheck(int row, int column) {
                    Log.d("movieseat", "uncheck");
                    selectSeatCnt--;
                    if (selectSeatCnt == 0) {
                        linearLayoutShowSelectSeat.setVisibility(View.INVISIBLE);
                    }
                    for (int i = 0; i < movieSeatDataEntity.getSeatlist().size(); i++) {
                        if (column == movieSeatDataEntity.getSeatlist().get(i).getColumn() && row == movieSeatDataEntity.getSeatlist().get(i).getRow()) {
                            seatName = movieSeatDataEntity.getSeatlist().get(i).getName();
                            seats.remove(seatName);
                            seatIds.remove(movieSeatDataEntity.getSeatlist().get(i).getSeatid());
                            selectSeatsAdapter.removeData(movieSeatDataEntity.getSeatlist().get(i));
                        }
                    }
                    moviePirce = selectSeatsAdapter.totalPrice();
                    String price = format.format(moviePirce / 100);
                    tvPrice.setText("" + price);
                }
            });

            // The irregular grid uses the row and column counts derived from pixel gaps.
            seatTableView.setData(row, column, lineNumbers, sellSeatlogolist, sellectionSeatlogolist);
            Log.d("lineNumber", lineNumbers.toString());
        }
    }
}
