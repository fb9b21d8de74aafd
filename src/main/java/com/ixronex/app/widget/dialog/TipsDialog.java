/*
 * A no-title tip dialog whose message is set once in the constructor and whose OK button only
 * dismisses it.
 */
package com.ixronex.app.widget.dialog;

import android.content.Context;
import android.view.View;

import com.ixronex.app.widget.iosdiolog.TipIOSNoTitleDialog;

/**
 * A message with one OK button that closes it.
 */
public class TipsDialog extends TipIOSNoTitleDialog {

    public TipsDialog(Context context, String msg) {
        super(context);
        setMessage(msg);
        setOkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
