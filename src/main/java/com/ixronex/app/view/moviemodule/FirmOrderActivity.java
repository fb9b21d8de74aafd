/*
 * Shows a confirmation screen for a movie ticket order and, when the user confirms, asks the
 * presenter for a trade number. A caller starts it through luach, which puts the showing (as Gson
 * JSON), the seat strings, the price and other values into Intent extras. onCreate reads them back
 * into fields, attaches the presenter and fills the views in initViews. The presenter answers
 * through the FirmOrderView callbacks: the loading dialog, toast messages, a trade number that
 * opens the order detail screen, or a pending-payment prompt.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.view.moviemodule.mvp.FirmOrderPresenter;
import com.ixronex.app.view.moviemodule.mvp.FirmOrderView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class FirmOrderActivity extends BaseMvpActivity<FirmOrderView,FirmOrderPresenter> implements FirmOrderView {

    /**
     * ButterKnife.bind in onCreate assigns these bound views, so they are null until that call.
     */
    @BindView(R.id.firm_order_toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_firmorder_moviename)
    TextView textViewMovieName;
    @BindView(R.id.textView_firmorder_language)
    TextView textViewLanguage;
    @BindView(R.id.textView_firmorder_cinema)
    TextView textViewCinema;
    @BindView(R.id.textView_firmorder_time)
    TextView textViewTime;
    @BindView(R.id.textView_firmorder_seat)
    TextView textViewSeat;
    @BindView(R.id.textView_firmorder_price)
    TextView textViewPrice;
    @BindView(R.id.editText_firmorder)
    EditText editText;
    @BindView(R.id.textView_firmorder_notic)
    TextView textViewNotic;
    @BindView(R.id.textView_finish)
    TextView textViewFinish;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textView_service_price)
    TextView tvServicePrice;
    @BindView(R.id.imageView)
    SimpleDraweeView mImageView;

    /**
     * Rebuilt from JSON in onCreate; its name, edition, cinema, room, service fee, logo and id
     * feed the views and the trade number request.
     */
    private MovieOrderListDataEntity.MovieOrderlist  movieOrderlist;
    /**
     * Seat names separated by commas, whose last character is dropped before display and before
     * sending, so it must be non-empty or substring throws.
     */
    private String ss;
    /**
     * Seat ids in the same comma form as ss, trimmed and converted the same way in the click
     * handler.
     */
    private String sid;
    private String cinemamsg;
    private int seatCount;
    /**
     * Divided by 100 for display.
     */
    private Double  price;
    private String notic;
    private Dialog dialog;
    private FirmOrderPresenter firmOrderPresenter;
    /**
     * The per-ticket fee that initViews shows.
     */
    private float serviceFee; //手续费
    private String loveseat;
    private String idcardId;
    private String usearea;

    private static final String INTENT_KEY_DATA = "data";
    private static final String INTENT_NOTIC = "notic";
    private static final String INTENT_SS = "ss";
    private static final String INTENT_SID = "sid";
    private static final String INTENT_CINEMAMSG = "cinemamsg";
    private static final String INTENT_SEATCOUNT = "seatCount";
    private static final String INTENT_PRICE = "price";
    private static final String INTENT_LOVESEAT = "loveseat";
    private static final String INTENT_ADDRESS = "address";
    private static final String INTENT_IDCARDID = "idCardId";
    private static final String INTENT_USEAREA = "usearea";

    /**
     * Each argument goes into its own extra under the keys above; the showing is serialized to a
     * JSON string with Gson and parsed back in onCreate.
     */
    public static void luach(Context context,MovieOrderListDataEntity.MovieOrderlist  movieOrderlist,String ss,String sid,
                             String cinemamsg,int seatCount,Double price,String notic,String loveseat,String idcardId,String usearea){
        Intent intent = new Intent(context,FirmOrderActivity.class);
        intent.putExtra(INTENT_KEY_DATA,new Gson().toJson(movieOrderlist));
        intent.putExtra(INTENT_SS,ss);
        intent.putExtra(INTENT_SID,sid);
        intent.putExtra(INTENT_CINEMAMSG,cinemamsg);
        intent.putExtra(INTENT_SEATCOUNT,seatCount);
        intent.putExtra(INTENT_PRICE,price);
        intent.putExtra(INTENT_NOTIC,notic);
        intent.putExtra(INTENT_LOVESEAT,loveseat);
        intent.putExtra(INTENT_IDCARDID,idcardId);
        intent.putExtra(INTENT_USEAREA,usearea);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_firm_order);
        // Must run before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        // The dialog is created before the presenter is attached, so showLoading always has one to
        // show.
        dialog = DialogUtils.createMovieDialog(this);
        String datas = getIntent().getStringExtra(INTENT_KEY_DATA);
        movieOrderlist = new Gson().fromJson(datas,MovieOrderListDataEntity.MovieOrderlist.class);
        ss = getIntent().getStringExtra(INTENT_SS);
        sid = getIntent().getStringExtra(INTENT_SID);
        cinemamsg = getIntent().getStringExtra(INTENT_CINEMAMSG);
        // A missing extra yields 0 for the count and 0 for the price.
        seatCount = getIntent().getIntExtra(INTENT_SEATCOUNT,0);
        price = getIntent().getDoubleExtra(INTENT_PRICE,0);
        notic = getIntent().getStringExtra(INTENT_NOTIC);
        loveseat = getIntent().getStringExtra(INTENT_LOVESEAT);
        idcardId = getIntent().getStringExtra(INTENT_IDCARDID);
        usearea = getIntent().getStringExtra(INTENT_USEAREA);

        // The presenter is attached before initViews registers the click handler that calls it.
        firmOrderPresenter = createPresenter();
        setPresenter(firmOrderPresenter);
        firmOrderPresenter.attachView(this);
        initViews();

    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("订单信息");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());

        // Names longer than 10 characters are cut to the first 10 plus "..."; a 12-character name
        // shows as 10 characters and the ellipsis.
        if (movieOrderlist.getMoviename().length()>10){
            textViewMovieName.setText(movieOrderlist.getMoviename().substring(0,10)+"...");
        }else {
            textViewMovieName.setText(movieOrderlist.getMoviename());
        }

        textViewLanguage.setText("("+movieOrderlist.getEdition()+")");

        textViewCinema.setText(movieOrderlist.getCinemaname()+" "+movieOrderlist.getRoomname());
        textViewTime.setText(cinemamsg);

        // With seatCount 2 and ss "A,B," this shows "2张(A,B)".
        textViewSeat.setText(seatCount + "张("+ss.substring(0,ss.length()-1)+")");

        // The pattern drops trailing zeros: a price of 3850 shows "38.5", and 3800 shows "38".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String priceText = decimalFormat.format(price/100);
        textViewPrice.setText(priceText);

        // Parses the fee string, rounds it to hundredths of the input unit, then divides by 10000;
        // for "350" this is 35000 / 10000 = 3.5.
        serviceFee = Math.round(Float.parseFloat(movieOrderlist.getServicefee())*100)/(float)10000;
        tvServicePrice.setText(serviceFee+"/张");

        // Pre-fills the phone field with the stored user's mobile number, which the user can edit
        // before confirming.
        editText.setText(UserDaoImpl.getInstance().getUser().mobile);

        // When the logo is the fixed default image address, an empty URI is set; otherwise a size
        // suffix is appended to the logo address.
        if (!movieOrderlist.getLogo().contains("https://mobileimg.gewara.com/w96h128/img/default_movie.png")){
            mImageView.setImageURI(Uri.parse(movieOrderlist.getLogo()+"_200x200.jpg"));
        }else {
            mImageView.setImageURI("");
        }
        textViewFinish.setOnClickListener(v -> {
            // The request goes out only when Utils.isFastClick returns true for this view.
            if (Utils.isFastClick(v)){
                try {
                    // "A,B," becomes "A|B" and is then URL-encoded, so "|" is sent as %7C; sid
                    // gets the same trimming and replacement but no encoding.
                    String seatnames = URLEncoder.encode(ss.substring(0,ss.length()-1).replace(",", "|"),"UTF-8");
                    firmOrderPresenter.getTradeno(movieOrderlist.getId(),sid.substring(0,sid.length()-1).replace(",","|"),seatnames
                            ,editText.getText().toString(),loveseat,idcardId,usearea);
                } catch (UnsupportedEncodingException e) {
                    // The checked exception has to be caught here, though Java always supports
                    // UTF-8; if it were thrown, the request would not be sent.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void dismissLoading() {
        dialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }

    /**
     * Opens the order detail screen for the returned trade number, then finishes, so Back does not
     * return to this confirmation page.
     */
    @Override
    public void showTradeno(TradenoDataEntity tradenoDataEntity) {
        String tranteno = tradenoDataEntity.getTradeno();
        OrderDeatailActivity.luach(this,tranteno,false);
        finish();
    }

    @Override
    public void showPayOrders() {
        NeedPayPresenter.showNeedPay(this);
    }

    @NonNull
    @Override
    public FirmOrderPresenter createPresenter() {
        return new FirmOrderPresenter();
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar white to match the toolbar background set in initViews.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
