/*
 * Shared fields of a list cell: id, type, title, image, time, counters and tags. BigCellEntity
 * extends it with a subtitle, and either kind can sit in one list.
 */
package com.ixronex.app.entity;

import java.util.List;

public class BaseCellEntity {

    /**
     * The int id, unlike TagsEntity's String id; it stays 0 when the JSON has no id.
     */
    private int id;
    private String type;
    private String title;
    private String img;
    private String addtime;
    /**
     * Both counters are ints and default to 0 when absent, so a 0 cannot be told apart from a
     * missing value.
     */
    private int viewcnt;
    private int commentcnt;
    private String qiniusource;
    /**
     * Stays null, not empty, when the JSON has no tags; callers check for null before looping.
     */
    private List<TagsEntity> tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getViewcnt() {
        return viewcnt;
    }

    public void setViewcnt(int viewcnt) {
        this.viewcnt = viewcnt;
    }

    public int getCommentcnt() {
        return commentcnt;
    }

    public void setCommentcnt(int commentcnt) {
        this.commentcnt = commentcnt;
    }

    public String getQiniusource() {
        return qiniusource;
    }

    public void setQiniusource(String qiniusource) {
        this.qiniusource = qiniusource;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show in this entity.
     */
    public List<TagsEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }
}
