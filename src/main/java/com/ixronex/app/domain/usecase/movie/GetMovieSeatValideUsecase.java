/*
 * Validates a seat selection by passing the rowsseats string, with no auth code, to
 * getMovieSeatValide.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetMovieSeatValideUsecase extends MovieUseCase {

    private String rowsseats;
    public void setRowsseats(String rowsseats) {
        this.rowsseats = rowsseats;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getMovieSeatValide(rowsseats);
    }
}
