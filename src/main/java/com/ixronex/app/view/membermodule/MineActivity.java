/*
 * Profile screen for the logged-in member: shows the nickname and a default avatar, and links its
 * rows to the order list, VIP card, payment password, address, feedback, customer contact and
 * settings screens. onCreate binds the views, registers the activity with AppManger and attaches a
 * new presenter. Every onResume checks the login state. Without a login the screen finishes and
 * opens HomeActivity. With a login it asks the presenter for base info, which comes back through
 * showBaseInfo or showError. Logout first asks for confirmation, then clears the member state,
 * removes a stored key, posts a LogoutEvent and closes the screen.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.DuApplicaiton;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.event.LogoutEvent;
import com.ixronex.app.manger.AppManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MemberDataEntity;
import com.ixronex.app.utils.AppUtil;
import com.ixronex.app.utils.SPUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.accountmodule.PayPasswordSettingActivity;
import com.ixronex.app.view.accountmodule.VipCardActivity;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.mvp.MinePresenter;
import com.ixronex.app.view.membermodule.mvp.MineView;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.othermodule.ProblemsActivity;
import com.ixronex.app.view.othermodule.SettingActivity;
import com.ixronex.app.view.showmodule.SelectAddressActivity;
import com.ixronex.app.widget.iosdiolog.MesIOSDialog;
import com.ixronex.app.widget.swipecard.CardConfig;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class MineActivity extends BaseMvpActivity<MineView,MinePresenter> implements MineView {
    @BindView(R.id.textview_title)
    TextView emojiconTextViewNickname;
    @BindView(R.id.button_logout)
    Button buttonLogout;
    @BindView(R.id.relativeLayout_mine_order)
    RelativeLayout relativeLayoutMineOrder;
    @BindView(R.id.relativeLayout_mine_vip)
    RelativeLayout relativeLayoutMineVip;
    @BindView(R.id.relativeLayout_mine_password)
    RelativeLayout relativeLayoutMinePsd;
    @BindView(R.id.relativeLayout_mine_address)
    RelativeLayout relativeLayoutMineAddress;
    @BindView(R.id.imageview_user_header_iamge)
    SimpleDraweeView simpleDraweeViewUserHeaderImage;
    @BindView(R.id.view_feed_back)
    RelativeLayout viewFeedBack;
    @BindView(R.id.view_contact)
    RelativeLayout viewContact;
    @BindView(R.id.textView_mine_vip)
    TextView textViewVip;
    @BindView(R.id.textView_mine_coupon)
    TextView textViewCoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared GlobalVariable singleton; showBaseInfo writes the fetched nickname into it.
     */
    private GlobalVariable globalVariable=GlobalVariable.getInstance();
    private MinePresenter minePresenter;
    public static void luach(Context context)
    {
        Intent intent=new Intent(context,MineActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows callers to start this screen from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        AppManger.getAppManger().addActivity(this);
        // A new presenter is created on each onCreate and attached here, before onResume can call
        // getBaseInfo on it.
        minePresenter  =createPresenter();
        setPresenter(minePresenter);
        minePresenter.attachView(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so the login state is tested again
        // whenever the screen returns to the foreground.
        if (!MemberManger.getInstance().hasLogin()){
            // Finishes without requesting profile data and sends the user to the home screen.
            finish();
            HomeActivity.luach(this);
        }else {
            minePresenter.getBaseInfo();
        }
    }

    @Override
    protected void initViews() {
        toolbar.setRightImage(R.mipmap.setting_icon);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.luach(MineActivity.this);
            }
        });
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setTitle("个人中心");
        setListener();
        CardConfig.initConfig(this);
    }

    private void setListener() {
        relativeLayoutMineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored user on each tap and appends its auth_code to the order-list
                // address as a query parameter; getUser must return a user here.
                UserTable table = UserDaoImpl.getInstance().getUser();
                AppWebViewActivity.luach(MineActivity.this,"https://wx.shop.example/app/order/movie/list?auth_code="+table.auth_code,"订单列表");
            }
        });
        relativeLayoutMineVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipCardActivity.luach(MineActivity.this);
            }
        });
        relativeLayoutMinePsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPasswordSettingActivity.luach(MineActivity.this);
            }
        });
        relativeLayoutMineAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddressActivity.luach(MineActivity.this);
            }
        });
        buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the two button listeners below can dismiss the same dialog.
                final MesIOSDialog dialog=new MesIOSDialog(MineActivity.this);
                dialog.setRightText("是");
                dialog.setLeftText("否");
                dialog.setMessage("真的要退出吗？");
                dialog.setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order on confirm: dismiss, log out, remove the stored ad key, call
                        // active(), announce the logout, then finish.
                        dialog.dismiss();
                        MemberManger.getInstance().logout();
                        // The key is "ad_id" followed by the app's version code; version code 5,
                        // for example, gives "ad_id5".
                        SPUtils.remove(DuApplicaiton.getInstance(),"ad_id"+ Utils.getVersionCode(DuApplicaiton.getInstance()));
                        MemberManger.getInstance().active();
                        // Posted on the default EventBus before finish() so subscribers learn of
                        // the logout while this screen is still closing.
                        EventBus.getDefault().post(new LogoutEvent());
                        finish();
                    }
                });
                dialog.setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    @NonNull
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }


    @Override
    public void showError(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBaseInfo(MemberDataEntity memberDataEntity) {
        // The feedback and contact rows only respond after base info has arrived, and they are
        // given new listeners on every load that a resume triggers.
        viewFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ProblemsActivity.luach(MineActivity.this);
            }
        });
        viewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.getInstance().callService(MineActivity.this);
            }
        });
        // The background is cleared and replaced with the default avatar resource; no image from
        // the member data is used.
        simpleDraweeViewUserHeaderImage.setBackground(null);
        simpleDraweeViewUserHeaderImage.setBackgroundResource(R.mipmap.ico_peron_logo);
        // The nickname is saved in the global holder and shown in the title text view.
        globalVariable.setNickname(memberDataEntity.getMember().getNickname());
        emojiconTextViewNickname.setText(memberDataEntity.getMember().getNickname());

    }
}
