/*
 * Shows the result page after an order is paid and, for show and movie orders, adds a calendar
 * reminder. onCreate reads the trade number from the launch intent and asks the presenter for
 * banner slides and order details, which come back through showSlide and showInfo. showInfo picks
 * a layout by order type code and fills the shared fields ticketDataEntity, ordertype, description
 * and millionSeconds. getPermissions and writeCalendar read those fields, so the D and movie
 * branches set them before calling getPermissions. writeCalendar finds or creates a calendar, then
 * inserts a one-hour event and a reminder through the calendar content provider.
 */
package com.ixronex.app.view.membermodule;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.ixronex.app.utils.BannerUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.membermodule.mvp.PaySuccessPresenter;
import com.ixronex.app.view.membermodule.mvp.PaySuccessView;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.othermodule.BannerWebViewActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.ixronex.app.view.videomodule.VideoDetailActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends BaseMvpActivity<PaySuccessView,PaySuccessPresenter> implements PaySuccessView{
    /**
     * Intent extra key under which luach stores the trade number and onCreate reads it back.
     */
    private static final String INTENT_TRADENO ="tradeno";
    /**
     * Slide type sent with the trade number to the presenter's loadSlideAd.
     */
    private static final String TYPE = "paid";
    private String tradeno;
    @BindView(R.id.simpleDraweeView_orderdata)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.textView_orderdata_moviename)
    TextView textViewMoviename;
    @BindView(R.id.textView_orderdata_cinema)
    TextView textViewCinema;
    @BindView(R.id.textView_orderdata_seat)
    TextView textViewSeat;
    @BindView(R.id.textView_orderdata_time)
    TextView textViewTime;
    @BindView(R.id.textView_amount)
    TextView textViewAmount;
    @BindView(R.id.textView_paycount)
    TextView textViewPayCount;
    @BindView(R.id.textView_confirm)
    TextView textViewConfirm;
    @BindView(R.id.textView_tips)
    TextView textViewTips;
    @BindView(R.id.textView_point_value)
    TextView tvPointvalue;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Event start time in epoch milliseconds, parsed from the ticket's play time in showInfo. It
     * stays 0 if no parse has succeeded.
     */
    private long millionSeconds;//闹钟的毫秒数
    private TicketDataEntity ticketDataEntity;
    private PaySuccessPresenter paySuccessPresenter;
    private ArrayList<String> urls;
    private ArrayList<SimpleDraweeView> views;
    @BindView(R.id.textview_orderdata_edition)
    TextView textViewEdition;
    /**
     * Order type code from the ticket; showInfo branches on it and getEventTitle uses it to pick
     * the title field.
     */
    private String ordertype;
    private JSONObject jsonObject;
    /**
     * Event body text built in showInfo and passed to writeCalendar.
     */
    private String description;
    /**
     * Starts this screen with the given trade number as its only extra.
     */
    public static void luach(Context context,String tradeno){
        Intent intent=new Intent(context,PaySuccessActivity.class);
        intent.putExtra(INTENT_TRADENO,tradeno);
        context.startActivity(intent);
    }
    @BindView(R.id.banner)
    Banner banner;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        // May be null if the caller did not use luach; the value is passed straight to the
        // presenter.
        tradeno =getIntent().getStringExtra(INTENT_TRADENO);
        // Creates the presenter on first creation, then registers and attaches it before any
        // request, so callbacks can reach this view.
        if(paySuccessPresenter==null){
            paySuccessPresenter=createPresenter();
        }

        setPresenter(paySuccessPresenter);
        paySuccessPresenter.attachView(this);
        paySuccessPresenter.loadSlideAd(TYPE,tradeno);
        // Binds the @BindView fields. initViews, showSlide and showInfo all dereference these
        // views, so they need to be bound before those run.
        ButterKnife.bind(this);
        initViews();
        // Requests the order details; the result comes back through showInfo or showError.
        paySuccessPresenter.show(tradeno);
    }
    @NonNull
    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("支付成功");
        // The colour resource id is passed through as is; Toolbar decides how to resolve it.
        toolbar.setTitleColor(R.color.black);
        toolbar.setRightText("完成");
        toolbar.setRightTextColor(R.color.black);
        // The right-hand toolbar text closes the page without opening any order detail.
        toolbar.setRightClick(view -> {
            finish();
        });
    }

    @Override
    public void showSlide(SlideDataEntity data) {
        // A null slide list leaves the banner untouched; an empty list hides it.
        List<SlideDataEntity.Slide> slide = data.getSlide();
        if (slide != null) {
            //设置广告
            if (slide.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                BannerUtils.updateBanner(banner, slide, 0);
                // Reads the tapped slide's fields by position from the same list the banner was
                // filled with.
                banner.setOnBannerListener(position -> {
                    String relate = slide.get(position).getRelate();
                    String relateid = slide.get(position).getRelateid();
                    String link = slide.get(position).getActionkey();
                    String target = slide.get(position).getActionvalue();
                    String descText = slide.get(position).getTitle();
                    String summary = slide.get(position).getSummary();
                    String smalllogo = slide.get(position).getSmalllogo();
                    // Known relate values open native detail pages by relateid. mall and goods
                    // parse it as a number, so their ids need to be numeric strings.
                    switch (relate) {
                        case "movie":
                            MovieDetailActivity.luach(this, String.valueOf(relateid));
                            break;
                        case "drama":
                            ShowDetailActivity.luach(this, String.valueOf(relateid));
                            break;
                        case "mall":
                            MyShopDetailActivity.luach(this, Integer.parseInt(relateid), 0);
                            break;
                        case "goods":
                            GoodsDetailActivity.luach(this, Integer.parseInt(relateid));
                            break;
                        // Any other relate falls back to matching the action key by substring, in
                        // the order news, scene, goods, webview, link. The first match wins, so a
                        // key containing both goods and webview opens the goods page. A key that
                        // matches none does nothing.
                        default:
                            if(link.contains("news")){
                                NewsDetailActivity.luach(this, Integer.parseInt(target));
                            }else if(link.contains("scene")){
                                VideoDetailActivity.luach(this, Integer.parseInt(target));
                            }else if(link.contains("goods")){
                                GoodsDetailActivity.luach(this,Long.parseLong(target));
                            }else if(link.contains("webview")){
                                // Targets with these two path fragments need a logged-in member.
                                // Without one, MemberManger.active is called and the web page is
                                // not opened.
                                if(target.contains("virtual/auth")||target.contains("pay/bocom/first")){
                                    if(!MemberManger.getInstance().hasLogin()){
                                        MemberManger.getInstance().active();
                                    }else{
                                        BannerWebViewActivity.luach(this, target,descText,summary,smalllogo);
                                    }
                                }else{
                                    BannerWebViewActivity.luach(this, target,descText,summary,smalllogo);
                                }

                            }else if(link.contains("link")){
                                // Opens the target URL with whatever app handles ACTION_VIEW, as a
                                // new task.
                                Intent intent= new Intent(Intent.ACTION_VIEW,Uri.parse(target));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            break;
                    }

                });
            } else {
                banner.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void showInfo(TicketDataEntity data) {
        // Kept so getEventTitle can read the ticket later, after permissions are granted.
        ticketDataEntity = data;

        ordertype = data.getTicket().getOrdertype();
        int pointvalue = data.getTicket().getPointvalue();
        // A reward of 0 hides the points line; any other value, negative included, is shown.
        if(pointvalue!=0){
            tvPointvalue.setVisibility(View.VISIBLE);
            tvPointvalue.setText("积分奖励: "+pointvalue);
        }else{
            tvPointvalue.setVisibility(View.GONE);
        }
        // D orders show the title, venue, receiving style and play time, and also schedule a
        // calendar reminder.
        if("D".equals(ordertype)){
            if (!TextUtils.isEmpty(data.getTicket().getDramalogo())) {
                ImageUtils.load(simpleDraweeView, data.getTicket().getDramalogo());
            }
            if(!TextUtils.isEmpty(data.getTicket().getOrdertitle())){
                textViewMoviename.setEllipsize(TextUtils.TruncateAt.END);
                textViewMoviename.setText(data.getTicket().getOrdertitle());
            }
            textViewCinema.setText(data.getTicket().getVenuesname());
            if(!TextUtils.isEmpty(data.getTicket().getReceivingstyledesc())){
                textViewSeat.setText(data.getTicket().getReceivingstyledesc());
            }
            textViewTime.setText(data.getTicket().getPlaytime());
            String amount = data.getTicket().getAmount();
            DecimalFormat df = new DecimalFormat("0.##");
            // An amount already ending in 元 is shown as is, with the suffix stripped for the large
            // figure. Otherwise it is parsed as a number and formatted with 0.##, so 35.50 becomes
            // 35.5 and 40.00 becomes 40, with 元 appended for the pay count.
            if(amount.contains("元")){
                String s = amount.replace("元", "");
                textViewAmount.setText(""+s);
                textViewPayCount.setText(amount);
            }else{
                Double moviePirce = Double.parseDouble(amount);
                String money = df.format(moviePirce);
                textViewAmount.setText("" + money);
                textViewPayCount.setText(money + "元");
            }

            String playTime = data.getTicket().getPlaytime();
            // The pattern must match the play time text exactly, year-month-day then hour:minute.
            // The device's default time zone is used for the parse.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = formatter.parse(playTime);
                millionSeconds = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            description = "演出:"+data.getTicket().getOrdertitle()+"\r\n时间:"+ data.getTicket().getPlaytime()+
                    "\r\n地址:"+data.getTicket().getVenuesname()+"\r\n";
            // Called only after description and millionSeconds are set, because it may write the
            // event at once.
            getPermissions();
            // Closes this page and opens the show order detail for the same trade number.
            textViewConfirm.setOnClickListener(v -> {
                finish();
                ShowOrderDetail4Point2Activity.luach(this,data.getTicket().getTradeno());
            });
        }else if("S".equals(ordertype)){
            if (!TextUtils.isEmpty(data.getTicket().getLogo())) {
                ImageUtils.load(simpleDraweeView, data.getTicket().getLogo());
            }
            if(!TextUtils.isEmpty(data.getTicket().getOrdertitle())){
                textViewMoviename.setEllipsize(TextUtils.TruncateAt.END);
                textViewMoviename.setText(data.getTicket().getOrdertitle());
            }
            // Joins province, county and street address with no separator.
            textViewCinema.setText("收货地址："+data.getTicket().getReceiveraddress().getProvincename()+
                                            data.getTicket().getReceiveraddress().getCountyname()+
                                            data.getTicket().getReceiveraddress().getAddress());
            textViewTime.setText("购买数量："+data.getTicket().getQuantity());
            String amount = data.getTicket().getAmount();
            DecimalFormat df = new DecimalFormat("0.##");
            if(amount.contains("元")){
                String s = amount.replace("元", "");
                textViewAmount.setText(""+s);
                textViewPayCount.setText(amount);
            }else{
                Double moviePirce = Double.parseDouble(amount);
                String money = df.format(moviePirce);
                textViewAmount.setText("" + money);
                textViewPayCount.setText(money + "元");
            }
            textViewConfirm.setOnClickListener(v -> {
                finish();
                ShopOrderDetailActivity.luach(this,data.getTicket().getTradeno());
            });
        }else if("G".equals(ordertype)||"MS".equals(ordertype)){
            if (!TextUtils.isEmpty(data.getTicket().getLogo())) {
                // The logo here is a relative path, so it is prefixed with the image base from
                // AppConstant.
                ImageUtils.load(simpleDraweeView, AppConstant.IMAGE_RES+data.getTicket().getLogo());
            }
            if(!TextUtils.isEmpty(data.getTicket().getOrdertitle())){
                textViewMoviename.setEllipsize(TextUtils.TruncateAt.END);
                textViewMoviename.setText(data.getTicket().getOrdertitle());
            }
            textViewCinema.setText("购买数量: " + data.getTicket().getQuantity());
            textViewTime.setText("有效期至: " + data.getTicket().getAddtime());
            String amount = data.getTicket().getAmount();
            DecimalFormat df = new DecimalFormat("0.##");
            if(amount.contains("元")){
                String s = amount.replace("元", "");
                textViewAmount.setText(""+s);
                textViewPayCount.setText(amount);
            }else{
                Double moviePirce = Double.parseDouble(amount);
                String money = df.format(moviePirce);
                textViewAmount.setText("" + money);
                textViewPayCount.setText(money + "元");
            }
            textViewTips.setVisibility(View.VISIBLE);
            textViewConfirm.setVisibility(View.VISIBLE);
            textViewConfirm.setText("查看详情");

            // Opens the web order list, authenticated by the stored user's auth_code, then closes
            // this page.
            textViewConfirm.setOnClickListener(v -> {
                UserTable userTable = UserDaoImpl.getInstance().getUser();
                AppWebViewActivity.luach(this, "https://wx.shop.example/app/order/movie/list?auth_code="+userTable.auth_code, "订单列表");
                finish();
            });
        }else{
            if (!TextUtils.isEmpty(data.getTicket().getMovielogo())) {
                // Requests the 200x200 JPEG variant by appending a size suffix to the logo URL.
                ImageUtils.load(simpleDraweeView, data.getTicket().getMovielogo() + "_" + 200 + "x" + 200 + ".jpg");
            }
            if (!TextUtils.isEmpty(data.getTicket().getMoviename())) {
                // Names over 12 characters are cut to the first 12 plus an ellipsis, so a
                // 15-character name shows 12 characters and then three dots.
                if (data.getTicket().getMoviename().length() > 12) {
                    textViewMoviename.setText(data.getTicket().getMoviename().substring(0, 12) + "...");
                } else {
                    textViewMoviename.setText(data.getTicket().getMoviename());
                }

            }
            String cinema = data.getTicket().getCinema() + data.getTicket().getMoviehall();
            textViewCinema.setText(cinema);
            String seat = data.getTicket().getSeat();
            // Comma-separated seats are shown space-separated and go into the event text in that
            // form.
            seat = seat.replace(",", " ");
            if (!TextUtils.isEmpty(seat)) {
                // Seats of 18 or more characters show the first 16 plus an ellipsis. A seat of
                // exactly 17 characters is shown whole.
                if (seat.length() > 17) {
                    textViewSeat.setText(seat.substring(0, 16) + "...");
                } else {
                    textViewSeat.setText(seat);
                }
            } else {
                textViewSeat.setText(seat);
            }
            try {
                // The edition is read from the ticket's JSON description. If the JSON cannot be
                // parsed or has no such key, the time view is left unchanged.
                jsonObject = new JSONObject(data.getTicket().getDescriptionjson());
                textViewTime.setText(data.getTicket().getPlaytime() + "(" + jsonObject.get("版本") + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String amount = data.getTicket().getAmount();
            if(amount.contains("元")){
                String s = amount.replace("元", "");
                textViewAmount.setText(""+s);
                textViewPayCount.setText(amount);
            }else{
                Double moviePirce = Double.parseDouble(amount);
                DecimalFormat df = new DecimalFormat("0.##");
                String money = df.format(moviePirce);
                textViewAmount.setText(money);
                textViewPayCount.setText(money + "元");
            }

            String playTime = data.getTicket().getPlaytime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = formatter.parse(playTime);
                millionSeconds = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Uses the joined cinema and hall string and the space-separated seats built above.
            description = "电影:"+data.getTicket().getMoviename()+"\r\n时间:"+ data.getTicket().getPlaytime()+
                    "\r\n地址:"+cinema+"\r\n座位:"+seat+"\r\n";
            getPermissions();

            textViewConfirm.setOnClickListener(v -> {
                finish();
                MovieOrderDetailActivity.luach(this,data.getTicket().getTradeno());
            });
        }

    }
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult does not compare it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    @TargetApi(23)
    public void getPermissions(){
        // On API 23 and later both calendar permissions are checked at runtime. Below 23 they are
        // granted at install, so the event is written directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Collects only the calendar permissions not yet granted, so the dialog asks for just
            // those.
            permissions =new ArrayList<String>();
            if(checkSelfPermission(Manifest.permission.WRITE_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.WRITE_CALENDAR);
            }
            if(checkSelfPermission(Manifest.permission.READ_CALENDAR)!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.READ_CALENDAR);
            }
            Log.d("mypermission",permissions.size()+"");
            // When a request is made, the event is written later from onRequestPermissionsResult.
            // When nothing is missing, it is written now.
            if(permissions.size()>0){
                requestPermissions(permissions.toArray(new String[permissions.size()]),SDK_PERMISSION_REQUEST);
            }else{
                if(checkSelfPermission(Manifest.permission.WRITE_CALENDAR)== PackageManager.PERMISSION_GRANTED&&
                        checkSelfPermission(Manifest.permission.READ_CALENDAR)== PackageManager.PERMISSION_GRANTED){
                    writeCalendar(this, getEventTitle(),description, millionSeconds);
                }
            }
        }else{
            writeCalendar(this, getEventTitle(),description, millionSeconds);
        }
    }

    /**
     * Ignores the request code and re-checks both calendar permissions. The event is written only
     * when both are granted, so a denial adds nothing.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(checkSelfPermission(Manifest.permission.WRITE_CALENDAR)== PackageManager.PERMISSION_GRANTED&&
                checkSelfPermission(Manifest.permission.READ_CALENDAR)== PackageManager.PERMISSION_GRANTED){
            writeCalendar(this, getEventTitle(),description, millionSeconds);
        }
    }

    /**
     * The title is the play time followed by the order title for D orders, or the movie name for
     * all other types.
     */
    private String getEventTitle(){
        String name = "D".equals(ordertype) ? ticketDataEntity.getTicket().getOrdertitle() : ticketDataEntity.getTicket().getMoviename();
        return ticketDataEntity.getTicket().getPlaytime()+name;
    }

    /**
     * Calendar provider content URIs for calendars, events and reminders.
     */
    private static String CALANDER_URL = "content://com.android.calendar/calendars";
    private static String CALANDER_EVENT_URL = "content://com.android.calendar/events";
    private static String CALANDER_REMIDER_URL = "content://com.android.calendar/reminders";

    /**
     * Values for the local calendar that addCalendarAccount creates when the device has none.
     */
    private static String CALENDARS_NAME = "test";
    private static String CALENDARS_ACCOUNT_NAME = "test@mail.example";
    private static String CALENDARS_ACCOUNT_TYPE = "com.android.exchange";
    private static String CALENDARS_DISPLAY_NAME = "测试账户";
    /**
     * One hour in milliseconds, 1000*60*60 = 3600000, used as the event length.
     */
    private long ONE_HOUR = 1000*60*60l;
    private ArrayList<String> permissions;

    /**
     * 添加日历事件及其提醒
     * @param context
     * @param title
     * @param description
     * @param beginTime
     */
    public void writeCalendar(Context context, String title, String description, long beginTime){
        // Gets a calendar id from an existing calendar or a newly created one. Inserting events
        // needs a calendar_id, so nothing is written without one.
        int calId = checkAndAddCalendarAccount(context); //获取日历账户的id
        if (calId < 0){ //获取账户id失败直接返回，添加日历事件失败
            return;
        }
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        event.put("calendar_id", calId); //插入该账户的日历中
        event.put(CalendarContract.Events.DTSTART, beginTime);
        // The event ends one hour after it starts.
        event.put(CalendarContract.Events.DTEND, beginTime+ONE_HOUR);
        event.put(CalendarContract.Events.HAS_ALARM, 1); //设置有闹钟提醒
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai"); //设置闹钟提醒的时区，很重要，不然不知道闹钟提醒的是什么时间。
        // The returned URI ends in the new event's id. Null means the provider rejected the
        // insert.
        Uri newEvent = context.getContentResolver().insert(Uri.parse(CALANDER_EVENT_URL), event); //添加事件
        if (newEvent == null) { //添加日历事件失败直接返回
            return;
        }

        //事件提醒的设定
        ContentValues values = new ContentValues(); //事件提醒的设定
        // Links the reminder to the event by the id parsed from the returned event URI.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent)); //把事件ID添加进去
        // Alerts 60 minutes before the event start.
        values.put(CalendarContract.Reminders.MINUTES, 60);  // 设置把提前时间
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // No caller learns whether the event or reminder was inserted; failures only stop the
        // method early.
        Uri uri = context.getContentResolver().insert(Uri.parse(CALANDER_REMIDER_URL), values);
        if (uri == null) { //添加事件提醒失败直接返回
            return;
        }
    }
    /**
     *检查是否已经添加了日历账户，如果没有添加先添加一个日历账户再查询
     *@param context
     *@return
     */
    public int checkAndAddCalendarAccount(Context context){
        // Returns an existing calendar id if there is one. Otherwise it creates a calendar and
        // queries again, so the returned id comes from the re-query.
        int oldId = checkCalendarAccount(context);
        if(oldId >= 0){
            return oldId;
        }else{
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }
    /**
     * 检查是否存在日历账户
     * @param context
     * @return
     */
    public int checkCalendarAccount(Context context){
        // Queries all calendars with no selection, so the id returned is from the first row, which
        // can be any calendar on the device.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALANDER_URL), null, null, null, null);
        if(null == cursor){
            if (cursor != null) {
                cursor.close();
            }

            return -1;
        }

        int count = 0;
        try {
            count = cursor.getCount();
            // Zero rows gives -1, which makes checkAndAddCalendarAccount create a calendar.
            if(count > 0){
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }else{
                return -1;
            }
        } finally {
            // Runs on every exit from the try, so the cursor is closed even when an id is
            // returned.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * 添加日历
     * @param context
     * @return
     */
    public  long addCalendarAccount(Context context){
        TimeZone timeZone  = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1 );
        value.put(CalendarContract.Calendars.CALENDAR_COLOR,Color.BLUE);// 蓝色
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALANDER_URL);
        // The provider accepts calendar inserts only from callers acting as a sync adapter, with
        // the account name and type also given as query parameters.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
