/*
 * Wraps one favorited flag, read through getFavorited rather than isFavorited, which reads false
 * when never set.
 */
package com.ixronex.app.model.entity;

public class FavoriteDataEntity {
    private boolean favorited;

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public boolean getFavorited() {
        return favorited;
    }
}
