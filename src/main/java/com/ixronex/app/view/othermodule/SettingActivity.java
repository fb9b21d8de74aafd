/*
 * MVP settings screen that shows and creates the WeChat binding. onCreate binds the views,
 * attaches the presenter, registers on EventBus and asks for the binding state. The presenter
 * answers through getBindWx, bindSuccess and showMsg. Tapping the row while unbound calls
 * wechatLogin, and the profile arrives later as a WechatGetUserInfoEvent that is passed to
 * thirdPartBind. After a successful bind the state is loaded again, so the row switches to bound
 * and stops reacting to taps.
 */
package com.ixronex.app.view.othermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.WechatGetUserInfoEvent;
import com.ixronex.app.model.entity.ThirdPartStatusEntity;
import com.ixronex.app.sdk.AuthRegInfoBean;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.othermodule.mvp.SettingPresenter;
import com.ixronex.app.view.othermodule.mvp.SettingView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Settings: the WeChat binding (shown, and bound on tap while unbound).
 */
public class SettingActivity extends BaseMvpActivity<SettingView, SettingPresenter> implements SettingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.tv_wx_status)
    TextView tvWxStatus;

    /**
     * Kept so the row listener and the event handler can reach the same presenter that was
     * attached.
     */
    private SettingPresenter settingPresenter;

    public static void luach(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The view is attached before any request is made, so the presenter's answers have a view
        // to call.
        settingPresenter = createPresenter();
        setPresenter(settingPresenter);
        settingPresenter.attachView(this);
        // Registered before the login can start, so the login's event is not missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initViews();
        // Called after initViews. The row gets its click listener only when this answer arrives,
        // so taps made before then do nothing.
        settingPresenter.getBindWx();
    }

    @Override
    @NonNull
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("设置");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber, so the destroyed activity is
        // dropped here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The WeChat profile of a finished WeChat login is bound to this account.
     */
    @Subscribe
    public void onWechatGetUserInfoEvent(WechatGetUserInfoEvent event) {
        AuthRegInfoBean bean = event.getAuthRegInfoBean();
        // The profile's type, open id, uid and avatar URL are passed on unchanged.
        settingPresenter.thirdPartBind(bean.getType(), bean.getOpen_id(), bean.getUid(), bean.getHeadimgurl());
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void bindSuccess() {
        showMsg("绑定成功");
        // The state is loaded again, so the row turns to bound and loses its click listener.
        settingPresenter.getBindWx();
    }

    /**
     * A bound account shows its state only; an unbound one starts the WeChat login on tap.
     */
    @Override
    public void getBindWx(ThirdPartStatusEntity entity) {
        // A missing weixin entry counts as unbound.
        if (entity.getWeixin() != null && entity.getWeixin().isBindstatus()) {
            tvWxStatus.setText("已绑定");
            // Clearing the listener makes a bound row ignore taps.
            llBindWx.setOnClickListener(null);
        } else {
            tvWxStatus.setText("未绑定");
            llBindWx.setOnClickListener(v -> settingPresenter.wechatLogin());
        }
    }
}
