/*
 * Holds one page of message records: a Pagination block with page and item counts and a next-page
 * flag, plus a list of Msg_Inf entries. Both nested types are non-static inner classes, so code
 * that builds them directly needs an enclosing instance, as in entity.new Msg_Inf(). Nothing is
 * computed here: every getter returns its stored field and every setter overwrites it.
 */
package com.ixronex.app.model.entity;

import java.util.ArrayList;

/**
 * 功能:我的消息的实体
 */
public class MyMessageDataEntity {

    /**
     * Null until setPagination is called. This Pagination type is distinct from the same-named
     * nested classes in other entities, so an instance of one cannot be assigned to a field of
     * another.
     */
    private Pagination pagination;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes made through either side show up in both. The field is null until set.
     */
    private ArrayList<Msg_Inf> msg_list;
    public Pagination getPagination() {
        return pagination;
    }
    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
    public ArrayList<Msg_Inf> getMsg_list() {
        return msg_list;
    }
    public void setMsg_list(ArrayList<Msg_Inf> msg_list) {
        this.msg_list = msg_list;
    }

    /**
     * The four values are stored as given and never checked against each other, so current_page
     * may exceed page_total, or next may be true on the last page. The ints read 0 and next reads
     * false when never set.
     */
    public class Pagination{
        private int page_total;
        private int item_total;
        private boolean next;
        private int current_page;
        public int getPage_total() {
            return page_total;
        }
        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }
        public int getItem_total() {
            return item_total;
        }
        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }
        public boolean isNext() {
            return next;
        }
        public void setNext(boolean next) {
            this.next = next;
        }
        public int getCurrent_page() {
            return current_page;
        }
        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }
    }


    /**
     * id, refid and mainid are ints that read 0 when unset, while memberid is a String. Code
     * matching these identifiers therefore compares ints with == but memberid with equals. All
     * time fields are plain Strings, so no parsing or time-zone handling happens here.
     */
    public class Msg_Inf{
        private String addtime;
        private String headpic;
        private int id;
        private String content;
        private String nickname;
        private String refaddtime;
        private String refcomment;
        private int refid;
        private String refnickname;
        private String memberid;
        private String maintype;
        private int mainid;

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getRefid() {
            return refid;
        }

        public void setRefid(int refid) {
            this.refid = refid;
        }

        public String getRefcomment() {
            return refcomment;
        }

        public void setRefcomment(String refcomment) {
            this.refcomment = refcomment;
        }

        public String getRefnickname() {
            return refnickname;
        }

        public void setRefnickname(String refnickname) {
            this.refnickname = refnickname;
        }

        public String getRefaddtime() {
            return refaddtime;
        }

        public void setRefaddtime(String refaddtime) {
            this.refaddtime = refaddtime;
        }

        public String getMaintype() {
            return maintype;
        }

        public void setMaintype(String maintype) {
            this.maintype = maintype;
        }

        public int getMainid() {
            return mainid;
        }

        public void setMainid(int mainid) {
            this.mainid = mainid;
        }
    }

}
