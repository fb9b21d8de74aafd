/*
 * Five independent string fields with paired setters and getters. Nothing validates them or ties
 * them together, so any one left unset reads back as null.
 */
package com.ixronex.app.sdk.entity;

/**
 * What a page shares: title, text, image url, page url and mini-program path.
 */
public class ShareDataEntity {

    private String title;
    private String content;
    private String image;
    private String url;
    /**
     * Held separately from url, so a share can carry both a page url and a path.
     */
    private String path;

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setImage(String image) {
        this.image = image;
    }
    public String getImage() {
        return image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public String getPath() {
        return path;
    }

}
