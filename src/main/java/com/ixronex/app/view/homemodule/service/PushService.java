/*
 * Each start runs a two-step chain. First comes a registration call built from the JPush id, the
 * device's ANDROID_ID and version strings. Then, only if that call emits a result and a member is
 * logged in, a bind call pairs the returned devid with the member's auth_code. Both use cases are
 * fields so onDestroy can unsubscribe them, and failures of either call are dropped without any
 * message.
 */
package com.ixronex.app.view.homemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import cn.jpush.android.api.JPushInterface;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.BindPushDeviceUsecase;
import com.ixronex.app.domain.usecase.other.RegPushDeviceUsecase;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.JpushRegEntity;
import com.ixronex.app.utils.DeviceUtils;
import com.ixronex.app.utils.Utils;

/**
 * Started by HomeActivity once JPush has a registration id. It registers this device for push
 * (RegPushDeviceUsecase) and, with a member logged in, binds the device to the member
 * (BindPushDeviceUsecase). Messages reach the app through HomeActivity's MessageReceiver.
 */
public class PushService extends Service {

    private RegPushDeviceUsecase regPushDeviceUsecase = new RegPushDeviceUsecase();
    private BindPushDeviceUsecase bindPushDeviceUsecase = new BindPushDeviceUsecase();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command repeats these setters and the request, so starting the service again
        // registers the device again.
        regPushDeviceUsecase.setRegid(JPushInterface.getRegistrationID(getApplicationContext()));
        regPushDeviceUsecase.setDeviceid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        regPushDeviceUsecase.setOstype("android");
        regPushDeviceUsecase.setOsversion(DeviceUtils.getSystemVersion());
        regPushDeviceUsecase.setAppversion(Utils.getVersionName(this));
        regPushDeviceUsecase.execute(new DefaultSubscriber<JpushRegEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(JpushRegEntity jpushRegEntity) {
                if (MemberManger.getInstance().hasLogin()) {
                    bindPushDeviceUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
                    // The devid comes from the registration response, so binding cannot run before
                    // registration returns.
                    bindPushDeviceUsecase.setDevid(jpushRegEntity.getDevid());
                    bindPushDeviceUsecase.execute(new DefaultSubscriber<Boolean>() {
                        @Override
                        protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                        }

                        @Override
                        public void onNext(Boolean bound) {
                        }
                    });
                }
            }
        });
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // argument is not read, so a restart with a null intent takes the same path.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        regPushDeviceUsecase.unsubscribe();
        bindPushDeviceUsecase.unsubscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
