package com.ixronex.app.event;

/**
 * Carries the link the app was opened with from a web page.
 */
public class WebSkipAppEvent {
    private String url;

    public WebSkipAppEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
