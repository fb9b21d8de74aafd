/*
 * Event holding the chosen schedule day as a string, fixed at construction.
 */
package com.ixronex.app.view.moviemodule.event;

/***
 * 排期日期选择事件
 */
public class PlayDateEvent {

    private String playData;/**日*/

    public String getPlayData() {
        return playData;
    }

    public PlayDateEvent(String playData) {
        this.playData = playData;
    }

}
