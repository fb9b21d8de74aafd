/*
 * Event holding the chosen film's id as a string, fixed at construction.
 */
package com.ixronex.app.view.moviemodule.event;

/***
 * 影片选择事件
 */
public class SelectMovieEvent {

    private String movieId;


    public String getMovieId() {
        return movieId;
    }

    public SelectMovieEvent(String movieId) {
        this.movieId = movieId;
    }


}
