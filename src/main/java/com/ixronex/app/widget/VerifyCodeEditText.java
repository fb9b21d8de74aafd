package com.ixronex.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * Input for a verification code; setShowPwd(true) masks what is typed, false shows it.
 */
public class VerifyCodeEditText extends AppCompatEditText {

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowPwd(boolean showPwd) {
        setTransformationMethod(showPwd ? PasswordTransformationMethod.getInstance() : null);
    }
}
