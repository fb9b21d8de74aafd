/*
 * Runnable that looks for a Poi at a touch point, then either posts it as message 20 or hands the
 * event to another accessor.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class j$14 implements Runnable {

    final j this$0;
    final MotionEvent val$a;

    j$14(j outer, MotionEvent ev) {
        this.this$0 = outer;
        val$a = ev;
    }

    @Override
    public final void run() {
        try {
            Message msg = Message.obtain();
            // Casting to int truncates toward zero, so a touch at 12.7, 40.2 queries pixel 12, 40.
            Poi poi = j.access$11500(this$0, (int) val$a.getX(), (int) val$a.getY());
            if (this$0.B != null) {
                if (poi != null) {
                    msg.what = 20;
                    msg.obj = poi;
                    this$0.i.sendMessage(msg);
                } else {
                    j.access$11700(this$0, val$a);
                }
            } else {
                j.access$11700(this$0, val$a);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
