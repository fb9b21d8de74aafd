/*
 * Top-anchored, full-width search dialog that shows an input prefilled with the given key, focuses
 * it and raises the soft keyboard. A tap on tv_search, or the keyboard's search action or Enter
 * key, calls search. search passes non-empty text to the SearchCallback registered through
 * setSearchCallback, hides the keyboard and dismisses the dialog. If no callback is set or the
 * text is empty, nothing happens and the dialog stays open.
 */
package com.ixronex.app.view.membermodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.utils.SoftKeyboard;

/**
 * 顶部的弹框
 */

public class TopLayoutDialog extends Dialog implements View.OnClickListener {

    private EditText et_search;
    private TextView tv_search;
    private String searchKey;

    public void setSearchCallback(SearchCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    private SearchCallback searchCallback;

    public TopLayoutDialog(@NonNull Context context, String searchKey) {
        super(context, R.style.animation_dialog_style);
        this.searchKey = searchKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Android requires window features to be requested before content is set, so this call
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_top_lay);
        setCanceledOnTouchOutside(true);
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        initView();
    }

    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        // A null or empty key leaves the field with the layout's default text.
        if (!TextUtils.isEmpty(searchKey)) {
            et_search.setText(searchKey);
        }
        et_search.setFocusableInTouchMode(true);
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();
        et_search.findFocus();
        SoftKeyboard.show(getContext(), et_search);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // For IME actions the KeyEvent may be null, hence the check before its key code is read;
        // returning true consumes the action.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            search();
        }
    }

    /**
     * 执行搜索
     */
    private void search() {
        String searchString = et_search.getText().toString();
        // Returning early keeps the dialog and keyboard open so the user can keep typing.
        if (searchCallback == null || TextUtils.isEmpty(searchString)) {
            return;
        }
        searchCallback.search(searchString);
        SoftKeyboard.hide(getContext(), et_search);
        dismiss();
    }

    /**
     * Implemented by the caller to receive the entered text.
     */
    public interface SearchCallback {
        void search(String searchString);
    }
}
