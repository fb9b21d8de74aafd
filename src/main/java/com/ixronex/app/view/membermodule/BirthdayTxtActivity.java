/*
 * Screen for editing the text passed in under INTENT_BIRTHDAY_TXT. It is started for a result with
 * request code 10000. The toolbar's right-hand "完成" action writes the edited text back under the
 * same key and finishes with RESULT_OK. The back icon calls onBackPressed, which returns no data.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jaeger.library.StatusBarUtil;

/**
 * 生辰八字
 */

public class BirthdayTxtActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_birthday_txt)
    EditText editTextBirthdayTxt;
    private String birthdayTxt;
    public static final String INTENT_BIRTHDAY_TXT = "birthdayTxt";
    /**
     * Callers compare this in onActivityResult to recognise the result of this screen.
     */
    public static final int INTENT_BIRTHDAY_REQUEST_CODE = 10000;

    public static void luach(Activity context, String birthdayTxt) {
        Intent starter = new Intent(context, BirthdayTxtActivity.class);
        starter.putExtra(INTENT_BIRTHDAY_TXT, birthdayTxt);
        // The launching activity receives the edited text in its onActivityResult.
        context.startActivityForResult(starter, INTENT_BIRTHDAY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_txt);
        ButterKnife.bind(this);
        birthdayTxt = getIntent().getStringExtra(INTENT_BIRTHDAY_TXT);
        initViews();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic of its own, so a plain base presenter satisfies the
        // base class.
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initViews() {
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle(R.string.birthday_txt);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        toolbar.setRightText("完成");
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setRightClick(v -> {
            String birthdayTxt = editTextBirthdayTxt.getText().toString();
            // The edited text replaces the original extra on the launching intent, and that same
            // intent is returned as the result data.
            getIntent().putExtra(INTENT_BIRTHDAY_TXT, birthdayTxt);
            setResult(RESULT_OK, getIntent());
            finish();
        });

        editTextBirthdayTxt.setText(birthdayTxt);
        // Places the cursor at the end of the text; birthdayTxt must be non-null here, or length()
        // throws a NullPointerException.
        editTextBirthdayTxt.setSelection(birthdayTxt.length());
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
