/*
 * Immutable pair of a selected news type and its grid position; the constructor takes position
 * first, then type.
 */
package com.ixronex.app.view.videomodule.event;

public class SelectNewsAndDismissEvent {

    private String newsType;

    private int position;

    public SelectNewsAndDismissEvent(int position, String newsType) {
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
