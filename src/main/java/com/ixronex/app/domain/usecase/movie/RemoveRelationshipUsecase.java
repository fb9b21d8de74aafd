/*
 * Removes a relationship by id, passing the auth code and that id to removeRelationship when the
 * stream is built.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class RemoveRelationshipUsecase extends MovieUseCase {

    private String auth_code;
    private String id;

    /**
     * Delegates to the default movie repository set up in MovieUseCase.
     */
    public RemoveRelationshipUsecase() {
        super();
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.removeRelationship(auth_code,id);
    }
}
