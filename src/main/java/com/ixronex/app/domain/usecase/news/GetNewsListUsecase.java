/*
 * Gathers category and paging values through setters and turns them into one getNewsList call on
 * the news repository when the use case is built.
 */
package com.ixronex.app.domain.usecase.news;

import io.reactivex.Flowable;

public class GetNewsListUsecase extends NewsUseCase {

    private int typeid;
    private String catename;
    private int page_no;
    private int per;
    private String auth_code;

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }


    public void setCatename(String catename) {
        this.catename = catename;
    }


    public void setPer(int per) {
        this.per = per;
    }


    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }


    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Fields are read only here, so set them all before building: an unset int arrives as 0
        // and an unset string as null; the order is auth code, typeid, catename, page_no, per.
        return newsModuleRepository.getNewsList(auth_code,typeid,catename,page_no,per);
    }
}
