/*
 * Loads the seat table for a showing. The auth code, opiid and section id go to getMovieSeatTable,
 * with opiid placed before the section id in the call.
 */
package com.ixronex.app.domain.usecase.movie;

import android.util.Log;

import io.reactivex.Flowable;

public class GetMovieSeatTableUsecase extends MovieUseCase {

    private String auth_code;
    private String sectionid;
    private String opiid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setOpiid(String opiid) {
        this.opiid = opiid;
    }
    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    /**
     * Lets callers read back the section id stored for the request.
     */
    public String getSectionid() {
        return sectionid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Logs the section id at debug level before the request is made.
        Log.d("getSectionid" ,"sectionid   ===   "+ sectionid);
        return this.movieModuleRepository.getMovieSeatTable(auth_code,opiid,sectionid);
    }
}
