/*
 * Wraps one BaseMovieCommentEntity; the setter named setMoviecomment_list stores that single
 * object into moviecomment.
 */
package com.ixronex.app.model.entity;

public class MovieCommentDetailsEntity {
    private BaseMovieCommentEntity moviecomment;

    public BaseMovieCommentEntity getMoviecomment() {
        return moviecomment;
    }

    public void setMoviecomment_list(BaseMovieCommentEntity moviecomment) {
        this.moviecomment = moviecomment;
    }

}
