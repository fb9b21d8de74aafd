/*
 * Adds a relationship on an item by forwarding the auth code, item id, item type and option to the
 * movie repository's addRelationship, in that order.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class AddRelationshipUsecase extends MovieUseCase {

    private String auth_code;
    private String itemid;
    private String itemtype;
    private String option;

    /**
     * Explicit no-arg constructor, so the default movie repository from MovieUseCase is used.
     */
    public AddRelationshipUsecase() {
        super();
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * All four values are read here at build time, so the setters must run first.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.addRelationship(auth_code, itemid, itemtype, option);
    }
}
