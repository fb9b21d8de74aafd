/*
 * Collects a name and an identity card number to add a viewer, and sends them through the
 * presenter when the toolbar's save button is tapped. The presenter reads the form through
 * getIdcard and getName and answers through showMessage or bindSuccess. On success an
 * AddIdcardEvent is posted and the screen closes. A notice below the form ends with the customer
 * service phone number, and tapping that part opens the phone dialer with the number filled in.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.event.AddIdcardEvent;
import com.ixronex.app.view.accountmodule.mvp.AddIdcardPresenter;
import com.ixronex.app.view.accountmodule.mvp.AddIdcardView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class AddIdCardActivity extends BaseMvpActivity<AddIdcardView, AddIdcardPresenter> implements AddIdcardView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Created and attached in onCreate before initViews, so the save handler always has a
     * presenter to call.
     */
    private AddIdcardPresenter addIdcardPresenter;

    @BindView(R.id.textview_idcard)
    EditText editTextIdcard;

    @BindView(R.id.textview_name)
    EditText editTextName;


    /**
     * Starts the screen with no extras; the form always opens empty.
     */
    public static void luach(Context context) {
        Intent starter = new Intent(context, AddIdCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_add);
        ButterKnife.bind(this);

        addIdcardPresenter = createPresenter();
        setPresenter(addIdcardPresenter);
        addIdcardPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("添加观影人");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.white));
        toolbar.setRightText("保存");
        toolbar.setRightTextColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setRightClick(view -> {
            // Save triggers the presenter, which pulls name and number back through the getters
            // below.
            addIdcardPresenter.bindIdcard();
        });
        SpannableString spannable;

        // The service number is read from AppConstant at build time and appended directly after
        // the notice text.
        spannable = new SpannableString("*以上信息将严格保密，实名登记成功后身份证信息不可修改，如有问题请联系客服解决" + AppConstant.getConstantEntity().getService_tel());
        int length = spannable.length();
        // the last 12 characters (the service phone number) are clickable
        Clickable clickable = new Clickable();
        // The span runs from length - 12 to length, so it matches the whole number only when the
        // number is exactly 12 characters, such as "400-123-4567".
        spannable.setSpan(clickable, length - 12, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRemark.setText(spannable);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    @NonNull
    public AddIdcardPresenter createPresenter() {
        return new AddIdcardPresenter();
    }


    @Override
    public String getIdcard() {
        // Raw field text, neither trimmed nor validated here.
        return editTextIdcard.getText().toString();
    }

    @Override
    public String getName() {
        return editTextName.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void bindSuccess() {
        // Shows the toast, notifies AddIdcardEvent subscribers, then closes the screen.
        showMessage("添加成功！");
        EventBus.getDefault().post(new AddIdcardEvent());
        finish();
    }


    /**
     * One onClick(View) method satisfies both ClickableSpan's abstract method and
     * View.OnClickListener. As an inner class it can call the activity's startActivity.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The number is read again at tap time and its dashes are removed, e.g. "400-123-4567"
            // becomes "tel:4001234567".
            String tel = AppConstant.getConstantEntity().getService_tel();
            Intent intent = new Intent();
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call, so no call permission is needed.
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + tel.replaceAll("-", ""));
            intent.setData(data);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The super call applies the default link color and underline, which the next lines
            // then override.
            super.updateDrawState(ds);
            //去除下划线
            ds.setColor(Color.parseColor("#5092F3"));
            ds.setUnderlineText(false);

        }
    }
}
