/*
 * Holds one page of comment records: a list of Comment_list entries plus a Pagination block. Each
 * entry carries fields in three prefixed groups: main (mainid, mainnickname, mainheadpic,
 * maintype), ref (refid, refmemberid, refnickname, refheadpic, refcomment) and root (rootid,
 * rootmemberid, rootheadpic, rootcomment), alongside its own id, memberid, mid, title, addtime and
 * comment. Both nested types are non-static inner classes, so creating them needs an enclosing
 * MyCommentDataEntity.
 */
package com.ixronex.app.model.entity;

public class MyCommentDataEntity {
    private java.util.List<Comment_list> comment_list;
    private MyCommentDataEntity.Pagination pagination;

    /**
     * The accessors use the qualified name MyCommentDataEntity.Pagination, which is the same inner
     * type as the bare Pagination.
     */
    public MyCommentDataEntity.Pagination getPagination() {
        return this.pagination;
    }

    public void setPagination(MyCommentDataEntity.Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up here.
     */
    public java.util.List<MyCommentDataEntity.Comment_list> getComment_list() {
        return this.comment_list;
    }

    /**
     * comment_list is written only through this setter, named setMsg_list; there is no
     * setComment_list.
     */
    public void setMsg_list(java.util.List<MyCommentDataEntity.Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public class Comment_list {

        /**
         * All int ids default to 0 when never set, so a 0 cannot be told apart from a value that
         * was never filled in.
         */
        private int id;
        private int memberid;
        private int mainid;
        /**
         * The root fields, rootid, rootmemberid, rootheadpic and rootcomment, have no shared
         * setter and no cross-check.
         */
        private int rootid;
        /**
         * mid is a String while every other id in this entry is an int, so comparing it with id or
         * mainid needs a conversion.
         */
        private String mid;
        private int refmemberid;
        private int rootmemberid;
        private String refheadpic;
        private String rootheadpic;
        private String title;
        private String mainnickname;
        private String refnickname;
        /**
         * refid, refmemberid, refnickname, refheadpic and refcomment are set independently.
         * Nothing keeps them consistent, so some can be filled while others stay 0 or null.
         */
        private int refid;
        private String mainheadpic;
        /**
         * maintype is free text; no set of values is defined or checked here.
         */
        private String maintype;
        /**
         * addtime is kept as text, so ordering entries by time needs parsing by the caller; no
         * method here sorts the list.
         */
        private String addtime;
        private String comment;
        private String refcomment;
        private String rootcomment;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberid() {
            return this.memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public int getMainid() {
            return this.mainid;
        }

        public void setMainid(int mainid) {
            this.mainid = mainid;
        }

        public int getRootid() {
            return this.rootid;
        }

        public void setRootid(int rootid) {
            this.rootid = rootid;
        }

        public int getRefmemberid() {
            return this.refmemberid;
        }

        public void setRefmemberid(int refmemberid) {
            this.refmemberid = refmemberid;
        }

        public int getRootmemberid() {
            return this.rootmemberid;
        }

        public void setRootmemberid(int rootmemberid) {
            this.rootmemberid = rootmemberid;
        }

        public int getRefid() {
            return this.refid;
        }

        public void setRefid(int refid) {
            this.refid = refid;
        }

        public String getMaintype() {
            return this.maintype;
        }

        public void setMaintype(String maintype) {
            this.maintype = maintype;
        }

        public String getAddtime() {
            return this.addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getComment() {
            return this.comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRefcomment() {
            return this.refcomment;
        }

        public void setRefcomment(String refcomment) {
            this.refcomment = refcomment;
        }

        public String getRootcomment() {
            return this.rootcomment;
        }

        public void setRootcomment(String rootcomment) {
            this.rootcomment = rootcomment;
        }

        public String getRootheadpic() {
            return this.rootheadpic;
        }

        public void setRootheadpic(String rootheadpic) {
            this.rootheadpic = rootheadpic;
        }

        public String getRefheadpic() {
            return this.refheadpic;
        }

        public void setRefheadpic(String refheadpic) {
            this.refheadpic = refheadpic;
        }

        public String getRefnickname() {
            return this.refnickname;
        }

        public void setRefnickname(String refnickname) {
            this.refnickname = refnickname;
        }

        public String getMainheadpic() {
            return this.mainheadpic;
        }

        public void setMainheadpic(String mainheadpic) {
            this.mainheadpic = mainheadpic;
        }

        public String getMainnickname() {
            return this.mainnickname;
        }

        public void setMainnickname(String mainnickname) {
            this.mainnickname = mainnickname;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Separate from the Pagination types of other entities even though the fields match; the next
     * flag is read with isNext.
     */
    public class Pagination {
        /**
         * current_page, page_total and item_total are not checked against each other; for example,
         * current_page 3 with page_total 2 is stored as is.
         */
        private int current_page;
        private int page_total;
        private int item_total;
        /**
         * A Pagination built without a call to setNext reports false.
         */
        private boolean next;

        public int getPage_total() {
            return this.page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public int getItem_total() {
            return this.item_total;
        }

        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }

        public boolean isNext() {
            return this.next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public int getCurrent_page() {
            return this.current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

    }
}
