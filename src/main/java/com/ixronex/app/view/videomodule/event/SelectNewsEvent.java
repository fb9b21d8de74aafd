/*
 * Immutable pair of a news type and its position, built position-first; same shape as
 * SelectNewsAndDismissEvent but a separate event class.
 */
package com.ixronex.app.view.videomodule.event;

public class SelectNewsEvent {

    private String newsType;

    private int position;

    public SelectNewsEvent(int position, String newsType) {
        this.newsType = newsType;
        this.position = position;
    }

    public String getNewsType() {
        return newsType;
    }

    public int getPosition() {
        return position;
    }
}
