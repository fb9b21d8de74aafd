/*
 * Carries one page of list data in three parts: paging counters, a list of comment entries and a
 * list of LoveList entries. Each part is filled through a setter and read back through a getter,
 * with no logic in between. Pagination, Comment_list and LoveList are non-static inner classes, so
 * Java code can only create them through an outer instance, as in outer.new Pagination(). The
 * lists stay null until their setters run, and primitive fields stay 0 or false when never set, so
 * callers must treat null lists and zero ids as possibly absent.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class AiGuoDataEntity {

    /**
     * Null until setPagination is called; nothing here builds a default.
     */
    private Pagination pagination;
    /**
     * Written by both setComment_list and setMsg_list, so getComment_list returns whichever list
     * was set last.
     */
    private List<Comment_list> comment_list;
    private List<LoveList> lovelist;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<Comment_list> getComment_list() {
        return comment_list;
    }

    /**
     * Writes the same comment_list field as setComment_list, so the two setters are
     * interchangeable and the later call replaces the earlier list.
     */
    public void setMsg_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public void setComment_list(List<Comment_list> comment_list) {
        this.comment_list = comment_list;
    }

    public List<LoveList> getLovelist() {
        return lovelist;
    }

    public void setLovelist(List<LoveList> lovelist) {
        this.lovelist = lovelist;
    }

    public class Pagination {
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

        /**
         * The accessor here is isNext, while CouponDataEntity.Pagination exposes the same flag as
         * getNext.
         */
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
     * One comment entry holding ids and display text for the entry itself, for the entry it refers
     * to (ref fields) and for the root entry (root fields); the class keeps no link between them
     * beyond these values.
     */
    public class Comment_list {
        /**
         * Every int id defaults to 0 when never set, so an entry with no refid or rootid reads
         * back 0 rather than null.
         */
        private int id;
        private int memberid;
        private int mainid;
        private int rootid;
        private int refid;
        private int refmemberid;
        private int rootmemberid;
        private String title;
        private String maintype;
        private String mainheadpic;
        private String mainnickname;
        /**
         * addtime is kept as raw text; nothing here parses it into a date.
         */
        private String addtime;
        private String comment;
        /**
         * mid is a String while every other id field in this class is an int, so it cannot be
         * compared directly with id or memberid.
         */
        private String mid;
        private String refcomment;
        private String rootcomment;
        private String rootheadpic;
        private String refheadpic;
        private String refnickname;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberid() {
            return memberid;
        }

        public void setMemberid(int memberid) {
            this.memberid = memberid;
        }

        public int getMainid() {
            return mainid;
        }

        public void setMainid(int mainid) {
            this.mainid = mainid;
        }

        public int getRootid() {
            return rootid;
        }

        public void setRootid(int rootid) {
            this.rootid = rootid;
        }

        public int getRefmemberid() {
            return refmemberid;
        }

        public void setRefmemberid(int refmemberid) {
            this.refmemberid = refmemberid;
        }

        public int getRootmemberid() {
            return rootmemberid;
        }

        public void setRootmemberid(int rootmemberid) {
            this.rootmemberid = rootmemberid;
        }

        public int getRefid() {
            return refid;
        }

        public void setRefid(int refid) {
            this.refid = refid;
        }

        public String getMaintype() {
            return maintype;
        }

        public void setMaintype(String maintype) {
            this.maintype = maintype;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getRefcomment() {
            return refcomment;
        }

        public void setRefcomment(String refcomment) {
            this.refcomment = refcomment;
        }

        public String getRootcomment() {
            return rootcomment;
        }

        public void setRootcomment(String rootcomment) {
            this.rootcomment = rootcomment;
        }

        public String getRootheadpic() {
            return rootheadpic;
        }

        public void setRootheadpic(String rootheadpic) {
            this.rootheadpic = rootheadpic;
        }

        public String getRefheadpic() {
            return refheadpic;
        }

        public void setRefheadpic(String refheadpic) {
            this.refheadpic = refheadpic;
        }

        public String getRefnickname() {
            return refnickname;
        }

        public void setRefnickname(String refnickname) {
            this.refnickname = refnickname;
        }

        public String getMainheadpic() {
            return mainheadpic;
        }

        public void setMainheadpic(String mainheadpic) {
            this.mainheadpic = mainheadpic;
        }

        public String getMainnickname() {
            return mainnickname;
        }

        public void setMainnickname(String mainnickname) {
            this.mainnickname = mainnickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One LoveList entry. releasedate stays raw text, and lovecnt and relateid are ints that read
     * 0 when never set.
     */
    public class LoveList {
        private int relateid;
        private String relate;
        private String title;
        private String logo;
        private int lovecnt;
        private String name;
        private String releasedate;

        public String getRelate() {
            return relate;
        }

        public void setRelate(String relate) {
            this.relate = relate;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public int getRelateid() {
            return relateid;
        }

        public void setRelateid(int relateid) {
            this.relateid = relateid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLovecnt() {
            return lovecnt;
        }

        public void setLovecnt(int lovecnt) {
            this.lovecnt = lovecnt;
        }
    }
}
