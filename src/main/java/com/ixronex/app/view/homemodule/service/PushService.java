package com.ixronex.app.view.homemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by HomeActivity once JPush has a registration id. Messages reach the app through
 * HomeActivity's MessageReceiver, so the service only keeps the push registration's process alive.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
