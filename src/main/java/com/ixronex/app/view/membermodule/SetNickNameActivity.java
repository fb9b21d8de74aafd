/*
 * Lets a logged-in member change their nickname. The launcher passes the current nickname as an
 * intent extra, and onCreate reads it, attaches the presenter and pre-fills the edit field. The
 * toolbar's right button checks the input and hands it to the presenter's setUserName. The
 * presenter answers through showMessage on failure or setNickNameSuccess on success; the latter
 * posts a SetNickNameEvent on the default EventBus and closes the screen. Login is checked only
 * when the user submits, not when the screen opens.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.MemberinfoDataEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.event.SetNickNameEvent;
import com.ixronex.app.view.membermodule.mvp.SetNickNamePresenter;
import com.ixronex.app.view.membermodule.mvp.SetNickNameView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class SetNickNameActivity extends BaseMvpActivity<SetNickNameView,SetNickNamePresenter> implements SetNickNameView{

    private static final String TAG = "snow_userinfo";
    private static final String INTENT_NICKNAME = "nickname";
    private String nickname;
    private SetNickNamePresenter setNickNamePresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_nickname)
    EditText editTextNickname;
    @BindView(R.id.imageView_arrow)
    ImageView imageViewCancel;

    /**
     * Opens this screen with the nickname to pre-fill, stored under INTENT_NICKNAME so onCreate
     * can read it back.
     */
    public static void luach(Context context, String nickname) {
        Intent starter = new Intent(context, SetNickNameActivity.class);
        starter.putExtra(INTENT_NICKNAME, nickname);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        ButterKnife.bind(this);
        nickname = getIntent().getStringExtra(INTENT_NICKNAME);
        // The presenter is created, registered with the base class and attached to this view
        // before initViews wires the confirm button, so any result callback already has a view to
        // reach.
        setNickNamePresenter = createPresenter();
        setPresenter(setNickNamePresenter);
        setNickNamePresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.modify_nickname);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setRightText("确定");
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no member is logged in, submitting calls MemberManger's active() instead of
                // saving, and the typed text stays in the field.
                if (!MemberManger.getInstance().hasLogin()) {
                    MemberManger.getInstance().active();
                } else {
                    String nickName = editTextNickname.getText().toString();
                    // Whitespace-only input is rejected, but the 18-character limit counts the
                    // untrimmed text, and the untrimmed text is what gets sent: "  abc  " is 7
                    // characters, passes, and keeps its spaces.
                    if (nickName.trim().length() == 0 || nickName.length() > 18) {
                        ToastUtils.showToast(SetNickNameActivity.this, "亲!昵称不能为空且要在18个字以内");
                    } else {
                        setNickNamePresenter.setUserName(nickName);
                    }
                }
            }

        });
        // Clears the field on touch; returning false leaves the event unconsumed, and because
        // every touch event (down, up) reaches this listener, one tap clears the field more than
        // once.
        imageViewCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextNickname.setText("");
                return false;
            }
        });
        editTextNickname.setText(nickname);
        // Puts the cursor after the pre-filled text so typing appends to it.
        editTextNickname.setSelection(nickname.length());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
    }

    @Override
    public SetNickNamePresenter createPresenter() {
        return new SetNickNamePresenter();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public void setNickNameSuccess(MemberinfoDataEntity memberinfoDataEntity) {
        Log.d(TAG, "    修改昵称success");
        // Subscribers to SetNickNameEvent receive the updated member info before this screen
        // finishes.
        EventBus.getDefault().post(new SetNickNameEvent(memberinfoDataEntity));
        finish();
    }
}
