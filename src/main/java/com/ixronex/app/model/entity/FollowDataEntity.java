/*
 * Holds a single follow flag, which reads false until setFollowed is called with true.
 */
package com.ixronex.app.model.entity;

public class FollowDataEntity {
    private boolean followed;

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return this.followed;
    }
}
