/*
 * Requests a trade number for a seat order. Nine string fields filled by setters are forwarded to
 * getTradeno when the stream is built, and any field left unset goes as null.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetTradenoUsecase extends MovieUseCase {

    private String sectionid;
    private String opiid;
    private String auth_code;
    private String seatids;
    private String seatnames;
    private String mobile;
    private String loveseat;
    private String idcardId;
    private String usearea;

    public void setSectionid(String sectionid) {
        this.sectionid = sectionid;
    }

    public void setOpiid(String opiid) {
        this.opiid = opiid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setSeatids(String seatids) {
        this.seatids = seatids;
    }
    public void setSeatnames(String seatnames) {
        this.seatnames = seatnames;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setLoveseat(String loveseat) {
        this.loveseat = loveseat;
    }
    public void setIdcardId(String idcardId) {
        this.idcardId = idcardId;
    }
    public void setUsearea(String usearea) {
        this.usearea = usearea;
    }

    /**
     * The call order differs from the field order. Opiid comes first, then the auth code, seat
     * ids, seat names and mobile, and only then the section id, followed by loveseat, idcardId and
     * usearea. Keep this order in step with the repository signature.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getTradeno(opiid,auth_code,seatids,seatnames,mobile,sectionid,loveseat,idcardId,usearea);
    }
}
