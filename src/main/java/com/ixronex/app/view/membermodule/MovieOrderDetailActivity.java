/*
 * Shows one movie ticket order fetched by trade number. onCreate reads the trade number from the
 * intent that luach builds, attaches this activity to a MovieOrderDetailPresenter and asks it to
 * show that order. The presenter answers through showInfo(TicketDataEntity), which fills every row
 * from the ticket, or through showError, which toasts the message. The cinema row then opens
 * LocationActivity with the cinema name and address.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.mvp.MovieOrderDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.MovieOrderDetailView;
import com.ixronex.app.view.moviemodule.LocationActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

/**
 * 电影订单详情: the movie, show time, cinema, seats, ticket code and the order of one trade
 * number. The cinema row opens the map.
 */
public class MovieOrderDetailActivity extends BaseMvpActivity<MovieOrderDetailView, MovieOrderDetailPresenter> implements MovieOrderDetailView {

    /**
     * Extra key shared by luach and onCreate; both must use it for the trade number to arrive.
     */
    private static final String INTENT_TRADENO = "tradeno";

    @BindView(R.id.toolbar_orderdetail)
    Toolbar toolbarOrderDetail;
    @BindView(R.id.simpleDraweeView_orderdetail)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.textView_orderdetail_moviename)
    TextView textViewMoviename;
    @BindView(R.id.textView_orderdetail_time)
    TextView textViewTime;
    @BindView(R.id.textView_orderdetail_cinema)
    TextView textViewCinema;
    @BindView(R.id.textView_orderdetail_seat)
    TextView textViewSeat;
    @BindView(R.id.textView_orderdetail_note)
    TextView textViewNote;
    @BindView(R.id.textView_cinema)
    TextView textViewCinemaTwo;
    @BindView(R.id.textView_orderdetail_address)
    TextView textViewAddress;
    @BindView(R.id.textView_orderdetail_tradeno)
    TextView textViewTradeno;
    @BindView(R.id.textView_orderdetail_buytime)
    TextView textViewBuyTime;
    @BindView(R.id.textView_orderdetail_mobile)
    TextView textViewMobile;
    @BindView(R.id.textView_orderdetail_paymethod)
    TextView textViewPayMethod;
    @BindView(R.id.textView_orderdetail_discount)
    TextView textViewDiscount;
    @BindView(R.id.textView_orderdetail_amount)
    TextView textViewAmount;
    @BindView(R.id.relativeLayout_code)
    RelativeLayout relativeLayoutCode;
    @BindView(R.id.tv_keycode)
    TextView textViewKeyCode;
    @BindView(R.id.imageView_order_state)
    ImageView imageViewOrderState;
    @BindView(R.id.relativeLayout_navigation)
    RelativeLayout relativeLayoutNavigation;
    @BindView(R.id.tv_phone_server)
    TextView tvPhoneServer;

    /**
     * Kept so onCreate can attach the view and start the load on the same presenter object that
     * was passed to setPresenter.
     */
    private MovieOrderDetailPresenter movieOrderDetailPresenter;
    private String tradeno;

    public static void luach(Context context, String tradeno) {
        Intent intent = new Intent(context, MovieOrderDetailActivity.class);
        intent.putExtra(INTENT_TRADENO, tradeno);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movieorder_detail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Views must be bound before initViews and before any presenter callback writes to them.
        ButterKnife.bind(this);
        movieOrderDetailPresenter = createPresenter();
        setPresenter(movieOrderDetailPresenter);
        // The view is attached before show is called, so the presenter has a target when its
        // answer arrives.
        movieOrderDetailPresenter.attachView(this);
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        initViews();
        // A missing extra gives a null trade number, which is passed on as is.
        movieOrderDetailPresenter.show(tradeno);
    }

    @Override
    protected void initViews() {
        toolbarOrderDetail.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbarOrderDetail.setTitle("订单详情");
        toolbarOrderDetail.setTitleColorResources(R.color.black);
        toolbarOrderDetail.setLeftIcon(R.mipmap.ico_back_black);
        toolbarOrderDetail.setLeftClick(view -> onBackPressed());
        // The service phone number comes from the app-wide constant entity at screen setup, not
        // from the order.
        tvPhoneServer.setText("订单有问题请拨打客服电话：" + AppConstant.getConstantEntity().getService_tel());
    }

    @NonNull
    @Override
    public MovieOrderDetailPresenter createPresenter() {
        return new MovieOrderDetailPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo(TicketDataEntity entity) {
        TicketDataEntity.Ticket ticket = entity.getTicket();
        // Without a logo the image view keeps whatever the layout drew.
        if (!TextUtils.isEmpty(ticket.getMovielogo())) {
            // The same size suffix as on the pay success screen.
            ImageUtils.load(simpleDraweeView, ticket.getMovielogo() + "_200x200.jpg");
        }
        textViewMoviename.setText(ticket.getMoviename());
        if (!TextUtils.isEmpty(ticket.getEdition())) {
            // With an edition the time reads, for example, playtime "19:30" and edition "3D" as
            // "19:30(3D)"; without one, the play time alone is shown.
            textViewTime.setText(String.format("%s(%s)", ticket.getPlaytime(), ticket.getEdition()));
        } else {
            textViewTime.setText(ticket.getPlaytime());
        }
        // Cinema and hall are joined with no separator between them.
        textViewCinema.setText(ticket.getCinema() + ticket.getMoviehall());
        // "5排3座,5排4座" reads "5排3座 5排4座".
        if (!TextUtils.isEmpty(ticket.getSeat())) {
            textViewSeat.setText(ticket.getSeat().replace(",", " "));
        }
        if (!TextUtils.isEmpty(ticket.getTicketcode())) {
            // The code row shows only when a ticket code exists; otherwise GONE hides it and the
            // layout closes the gap.
            relativeLayoutCode.setVisibility(View.VISIBLE);
            textViewKeyCode.setText(ticket.getTicketcode());
        } else {
            relativeLayoutCode.setVisibility(View.GONE);
        }
        // The second cinema row shows the name alone, next to the address used for navigation.
        textViewCinemaTwo.setText(ticket.getCinema());
        textViewAddress.setText(ticket.getAddress());
        // The listener captures this ticket, so a later showInfo call replaces it with the newer
        // cinema and address.
        relativeLayoutNavigation.setOnClickListener(view ->
                LocationActivity.luach(this, ticket.getCinema(), ticket.getAddress()));
        textViewTradeno.setText(ticket.getTradeno());
        textViewBuyTime.setText(ticket.getAddtime());
        textViewMobile.setText(ticket.getMobile());
        // The remaining order fields are set as the ticket getters return them, with no formatting
        // here.
        textViewPayMethod.setText(ticket.getPaymethod());
        textViewDiscount.setText(ticket.getDiscount());
        textViewAmount.setText(ticket.getAmount());
    }

    /**
     * MovieOrderDetailPresenter reports ticket data only.
     */
    @Override
    public void showInfo(OrderDetailEntity orderDetailEntity) {
    }
}
