/*
 * Holds three lists of boxed Long ids, each null until its setter runs.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class FavoriteAllDataEntity {
    /**
     * Compare these ids with equals: == on boxed Long values is only guaranteed within the -128 to
     * 127 cache, so two Long values of 1000 may differ under ==.
     */
    private List<Long> news;
    private List<Long> scene;
    private List<Long> living;

    public void setLiving(List<Long> living) {
        this.living = living;
    }

    public List<Long> getLiving() {
        return living;
    }

    public void setNews(List<Long> news) {
        this.news = news;
    }

    public List<Long> getNews() {
        return news;
    }

    public void setScene(List<Long> scene) {
        this.scene = scene;
    }

    public List<Long> getScene() {
        return scene;
    }
}
