/*
 * Holds one movie comment as four Strings: id, logo, score and content, each null until set.
 */
package com.ixronex.app.model.entity;

public class MovieCommentDataEntity {

    private String id;
    private String logo;
    /**
     * Score is text, not a number, so callers must parse it before any arithmetic or comparison.
     */
    private String score;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
