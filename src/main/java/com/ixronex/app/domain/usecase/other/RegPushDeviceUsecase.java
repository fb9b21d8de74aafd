/*
 * Registers a push device: six strings set beforehand (auth code, regid, device id, OS type, OS
 * version, app version) go to regPushDevice, and all but the auth code are logged first.
 */
package com.ixronex.app.domain.usecase.other;

import android.util.Log;

import io.reactivex.Flowable;

public class RegPushDeviceUsecase extends OtherUseCase {

    private String auth_code;
    private String regid;
    private String deviceid;
    private String ostype;
    private String osversion;
    private String appversion;


    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setOstype(String ostype) {
        this.ostype = ostype;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Writes a debug line under the tag "jpush" with five values separated by spaces; a value
        // never set shows as "null", and auth_code is left out.
        Log.d("jpush",regid+"    "+deviceid+"   "+ostype+"   "+osversion+"   "+appversion);
        // Same order as the setters: auth code, then regid, deviceid, ostype, osversion,
        // appversion.
        return otherModuleRepository.regPushDevice(auth_code, regid,deviceid,ostype,osversion,appversion);
    }
}
