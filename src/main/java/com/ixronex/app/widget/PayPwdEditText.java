/*
 * EditText fixed to digits with masked characters.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Numeric, masked input for the pay password.
 */
public class PayPwdEditText extends AppCompatEditText {

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any inputType given in XML. The number class with the
        // password variation gives a digit keyboard and hides each character.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public String getPwdText() {
        // Returns "" when nothing has been typed.
        return getText().toString();
    }
}
