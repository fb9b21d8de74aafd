/*
 * Holds a list of feedback entries, each with a numeric id, nickname, content, image URL, add
 * time, status and reply count; the outer class owns the list and the nested Itemlist describes
 * one entry with plain getters and setters.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class FeedBackListDataEntity {

    private List<Itemlist> itemlist;

    public List<Itemlist> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<Itemlist> itemlist) {
        this.itemlist = itemlist;
    }

    public static class Itemlist {

        /**
         * Stored as a long, so it is 0 when unset rather than null; code that treats 0 as a real
         * id cannot tell the two cases apart.
         */
        private long id;
        private String nickname;
        private String content;
        /**
         * A single image URL string per entry; null when unset.
         */
        private String imageurl;
        private String addtime;
        /**
         * Status is free text; nothing here maps it to fixed values.
         */
        private String status;
        /**
         * Primitive count, 0 when unset.
         */
        private int replycount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getReplycount() {
            return replycount;
        }

        public void setReplycount(int replycount) {
            this.replycount = replycount;
        }
    }
}
