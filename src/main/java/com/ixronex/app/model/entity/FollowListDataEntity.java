/*
 * Holds one page of followed users: a list of Follow_list entries and a Pagination that gives the
 * current page and whether a next page exists. Each entry carries an int id, a nickname, head
 * image URL, title and newdynamic flag through getters and setters, plus the public hasFollowed
 * field. That field has no accessor, is read and written directly and starts as false on every
 * entry.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class FollowListDataEntity {

    /**
     * With Gson's default field naming, the underscored names bind to the keys follow_list and
     * current_page, so they are kept as they stand.
     */
    private List<Follow_list> follow_list;
    private Pagination pagination;

    public List<Follow_list> getFollow_list() {
        return follow_list;
    }

    public void setFollow_list(List<Follow_list> follow_list) {
        this.follow_list = follow_list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        /**
         * Primitives: an unset page reads as 0 and next as false.
         */
        private int current_page;
        private boolean next;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }

    public static class Follow_list {

        /**
         * An int id here, while FansListDataEntity.Fans keeps its id as a string.
         */
        private int id;
        private String nickname;
        private String headimgurl;
        private String title;
        /**
         * Primitive, false until set.
         */
        private boolean newdynamic;
        /**
         * Set by the follow list adapter as the user follows or unfollows; not sent by the server.
         */
        public boolean hasFollowed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isNewdynamic() {
            return newdynamic;
        }

        public void setNewdynamic(boolean newdynamic) {
            this.newdynamic = newdynamic;
        }
    }
}
