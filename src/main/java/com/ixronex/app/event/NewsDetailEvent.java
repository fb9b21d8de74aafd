package com.ixronex.app.event;

/**
 * Posted when the like state of a news item changes on its detail screen.
 */
public class NewsDetailEvent {
    private boolean love;

    public NewsDetailEvent(boolean love) {
        this.love = love;
    }

    public boolean isLove() {
        return love;
    }
}
