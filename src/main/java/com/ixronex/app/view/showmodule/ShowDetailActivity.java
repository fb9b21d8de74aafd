/*
 * Shows one performance, found by the integer id "did", and lets the user share it, buy tickets,
 * phone the service line or open a map of the venue. onCreate parses the id, builds the presenter
 * around it and calls initViews, which sets up the toolbar and button and then requests both the
 * detail and the play items. showDetail fills the views and keeps the entity, logo URL and venue
 * name, while showPlayItem keeps the list of dates. The buy button needs both of these results,
 * and sharing needs the detail, so each checks that its data has arrived before acting.
 */
package com.ixronex.app.view.showmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.PlayItemEntity;
import com.ixronex.app.model.entity.ShowDetail4Entity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.utils.AppUtil;
import com.ixronex.app.utils.DateUtil;
import com.ixronex.app.utils.HtmlUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.moviemodule.LocationActivity;
import com.ixronex.app.view.showmodule.mvp.ShowDetailPresenter;
import com.ixronex.app.view.showmodule.mvp.ShowDetailView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.ShareDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class ShowDetailActivity extends BaseMvpActivity<ShowDetailView, ShowDetailPresenter> implements ShowDetailView {

    @BindView(R.id.toolbar_show_detail)
    Toolbar toolbar;
    @BindView(R.id.simpleDraweeView_showdetail_poster)
    SimpleDraweeView simpleDraweeViewPoster;
    @BindView(R.id.textView_showdetail_name)
    TextView textViewName;
    @BindView(R.id.textView_showdetail_date)
    TextView textViewDate;
    @BindView(R.id.textView_showdetail_price)
    TextView textViewPrice;
    @BindView(R.id.textView_showdetail_price2)
    TextView textViewPrice2;
    @BindView(R.id.textView_showdetail_venue)
    TextView textViewVenue;
    @BindView(R.id.textView_showdetail_venueaddress)
    TextView textViewVenueAddress;
    @BindView(R.id.webView_showdetail)
    WebView webView;
    @BindView(R.id.simpleDraweeView_show)
    SimpleDraweeView simpleDraweeViewShow;

    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.rl_navigation)
    RelativeLayout rlNavigation;

    private Dialog dialog;
    private static final String INTENT_DID = "did";
    private int did;
    private ShowDetail4Entity showDetailEntity;
    private ShowDetailPresenter showDetailPresenter;
    /**
     * Set only by showPlayItem; it stays null until that callback brings back a non-null entity.
     */
    private List<PlayItemEntity.DateList> datas;
    private String name;
    /**
     * img and address are set only when the detail has a non-empty logo or venue, so they can
     * still be null when they are passed to the ticket screen or to LocationActivity.
     */
    private String img;
    private String address;
    private Dialog callDialog;
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();


    /**
     * The id travels as a string, and onCreate passes it to Integer.parseInt, so it must be a
     * decimal integer string, for example "25".
     */
    public static void luach(Context context, String did) {
        Intent intent = new Intent(context, ShowDetailActivity.class);
        intent.putExtra(INTENT_DID, did);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showdetail4);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        // This must come before createPresenter, because the presenter is built with did.
        did = Integer.parseInt(getIntent().getStringExtra(INTENT_DID));
        // A new presenter is made only if none exists yet.
        if (showDetailPresenter == null) {
            showDetailPresenter = createPresenter();
        }
        setPresenter(showDetailPresenter);
        showDetailPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("详情");
        toolbar.setRightImage(R.mipmap.icon_share);
        toolbar.setRightClick(view -> showShareDialog());
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> onBackPressed());
        dialog = DialogUtils.createMovieDialog(this);
        // The two requests may finish in either order, so the buy button checks both the dates and
        // the detail before opening ShowTicketDetailActivity; otherwise it shows a "no tickets"
        // toast.
        tvBuy.setOnClickListener(view -> {
            if (datas != null && datas.size() > 0 && showDetailEntity != null) {
                ShowTicketDetailActivity.luach(ShowDetailActivity.this, datas, did, img, name, address, showDetailEntity.getDrama().getNeedSfz(), showDetailEntity.getDrama().getCardType());
            } else {
                ToastUtils.showToast(this, "暂无售票");
            }
        });
        // Both requests are made only after attachView, so their callbacks reach this activity.
        showDetailPresenter.getShowDetail();
        showDetailPresenter.getPlayItem();
    }

    @NonNull
    @Override
    public ShowDetailPresenter createPresenter() {
        return new ShowDetailPresenter(did);
    }

    @Override
    public void showDetail(ShowDetail4Entity showDetailEntity) {
        this.showDetailEntity = showDetailEntity;
        ShowDetail4Entity.Drama drama = showDetailEntity.getDrama();
        // Without a logo, the poster shows a bundled placeholder and img stays null. With a logo,
        // the header gets a blurred copy and simpleDraweeViewShow gets the plain image.
        if (TextUtils.isEmpty(drama.getLogo())) {
            simpleDraweeViewPoster.setImageResource(R.mipmap.bg_moviedetail_headlogo);
        } else {
            img = drama.getLogo();
            ImageUtils.showUrlBlur(simpleDraweeViewPoster, img, 1, 50);
            ImageUtils.load(simpleDraweeViewShow, img);
        }
        if (!TextUtils.isEmpty(drama.getName())) {
            textViewName.setText(drama.getName());
        }
        llContact.setOnClickListener(view -> {
            AppUtil.getInstance().callService(ShowDetailActivity.this);
        });
        // The end date is added only when a start date exists. For example, start and end give
        // "start - end", and start alone gives just the start; if the start is empty, the date
        // text is left unchanged.
        if (!TextUtils.isEmpty(drama.getStartdate())) {
            String startTime = DateUtil.formatDate(DateUtil.parseDate(drama.getStartdate()));
            if (!TextUtils.isEmpty(drama.getEnddate())) {
                String endTime = DateUtil.formatDate(DateUtil.parseDate(drama.getEnddate()));
                textViewDate.setText(String.format("%s - %s", startTime, endTime));
            } else {
                textViewDate.setText(startTime);
            }
        }

        // The low price is turned into text by string concatenation and is always written, with no
        // check for emptiness.
        textViewPrice.setText("" + drama.getLowprice());
        if (!TextUtils.isEmpty(drama.getVenue())) {
            address = drama.getVenue();
            textViewVenue.setText(address);
        }
        // The navigation click is wired only when a street address exists. It passes the venue
        // name held in address, which is null if the venue was empty.
        if (!TextUtils.isEmpty(drama.getVenuesaddress())) {
            textViewVenueAddress.setText(drama.getVenuesaddress());
            rlNavigation.setOnClickListener(view -> {
                LocationActivity.luach(this, address, drama.getVenuesaddress());
            });
        }
        if (!TextUtils.isEmpty(drama.getDescription())) {
            // The description is run through HtmlUtils, then loaded as UTF-8 HTML with no base
            // URL.
            String dataStr = HtmlUtils.getNewContent(drama.getDescription());
            webView.loadDataWithBaseURL(null, dataStr, "text/html", "utf-8", null);
        }
    }

    /**
     * Inline stylesheet that gives every element a 14px font and 16px line height, and paragraphs
     * grey text.
     */
    public final static String CSS_STYLE = "<style>" +
            "* {font-size:14px;line-height:16px;}" +
            "p {color:#999999;}" +
            "</style>";

    @Override
    public void refreshState(boolean isAttention) {

    }

    @Override
    public void showPlayItem(PlayItemEntity entity) {
        // A null result leaves any earlier dates in place.
        if (entity == null) {
            return;
        }
        datas = entity.getDateList();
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
    public void showLoadDialog() {
        dialog.show();
    }

    @Override
    public void dismissLoadDialog() {
        dialog.dismiss();
    }

    //分享
    private void showShareDialog() {
        // Sharing does nothing until showDetail has stored the entity.
        if (showDetailEntity == null) {
            return;
        }
        ShareDataEntity shareDataEntity = new ShareDataEntity();
        shareDataEntity.setTitle(showDetailEntity.getDrama().getName());
        shareDataEntity.setContent(showDetailEntity.getDrama().getDescription());
        shareDataEntity.setImage(showDetailEntity.getDrama().getLogo());
        // The drama id goes into a mini-program path; for example, id 25 gives
        // "pages/showDetail/showDetail?did=25".
        shareDataEntity.setPath("pages/showDetail/showDetail?did=" + showDetailEntity.getDrama().getId());
        ShareDialog.show(this, shareDataEntity);
    }
}
