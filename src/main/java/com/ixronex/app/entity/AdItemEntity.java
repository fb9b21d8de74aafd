/*
 * Plain holder for one banner entry: six String fields, each with a getter and a setter and no
 * checks. Every field is null until it is set or read from JSON.
 */
package com.ixronex.app.entity;

public class AdItemEntity {

    /**
     * Serialized to JSON for the banner loop view, so the field names are its keys.
     */
    private String descText;
    /**
     * The main image for the entry; smalllogo further down is a separate image string, and nothing
     * here ties the two together.
     */
    private String imgUrl;
    private String link;
    private String target;
    private String summary;
    private String smalllogo;

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * link and target are kept as given; nothing here checks or combines them.
     */
    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSmalllogo() {
        return smalllogo;
    }

    public void setSmalllogo(String smalllogo) {
        this.smalllogo = smalllogo;
    }
}
