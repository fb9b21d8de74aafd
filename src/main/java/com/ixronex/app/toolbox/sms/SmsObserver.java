/*
 * Watches the SMS provider from registerSMSObserver until unregisterSMSObserver. On each change it
 * rechecks READ_SMS and reads the newest inbox row's address and body. It hands these to the
 * SmsFilter and calls the callback only when the filter returns non-null. Because the observer's
 * Handler is on the main looper, the query, filter and callback all run on the main thread.
 */
package com.ixronex.app.toolbox.sms;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * Watches the SMS inbox while registered and hands the newest message, after the filter, to the
 * callback. Reading needs the READ_SMS permission; without it nothing is delivered.
 */
public class SmsObserver extends ContentObserver {

    private static final Uri SMS_URI = Uri.parse("content://sms");
    private static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");

    private Activity activity;
    private SmsResponseCallback callback;
    private SmsFilter smsFilter;

    public SmsObserver(Activity activity, SmsResponseCallback callback, SmsFilter smsFilter) {
        // Ties onChange delivery to the main thread, so the callback may touch views.
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
        this.callback = callback;
        this.smsFilter = smsFilter;
    }

    public void registerSMSObserver() {
        activity.getContentResolver().registerContentObserver(SMS_URI, true, this);
    }

    public void unregisterSMSObserver() {
        // Pair each register call with this one. Until then the resolver keeps notifying this
        // observer, and the observer keeps its Activity.
        activity.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // Checked on every change rather than once, so a permission granted after registration
        // takes effect on the next message.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // "date desc" puts the newest message first. Only that first row is read.
        Cursor cursor = activity.getContentResolver().query(SMS_INBOX_URI,
                new String[]{"address", "body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String result = smsFilter.filter(address, body);
                if (result != null) {
                    callback.onCallbackSmsContent(result);
                }
            }
        } finally {
            // Closes the cursor even when the filter or callback throws.
            cursor.close();
        }
    }
}
