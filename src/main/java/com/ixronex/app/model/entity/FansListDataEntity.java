/*
 * Holds one page of a fans list: the list of Fans entries plus a Pagination object whose next flag
 * tells whether another page follows. Each Fans entry keeps an id, nickname, head image URL, title
 * and a newdynamic flag.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class FansListDataEntity {

    /**
     * The underscored name is kept as it stands; with Gson's default field naming it binds to the
     * key fans_list, so renaming the field changes which key fills it.
     */
    private List<Fans> fans_list;
    private Pagination pagination;

    public List<Fans> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<Fans> fans_list) {
        this.fans_list = fans_list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        /**
         * Primitive, so an unset flag reads as false, the same as having no further page.
         */
        private boolean next;

        /**
         * Named isNext here, while the pagination classes in several sibling entities use getNext,
         * so code that switches between them must call the right accessor.
         */
        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }

    public static class Fans {

        private String id;
        private String nickname;
        private String headimgurl;
        private String title;
        private boolean newdynamic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
