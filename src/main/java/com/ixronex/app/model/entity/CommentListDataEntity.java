/*
 * One page of comments on an item: the comment list, the total count and a Pagination block with
 * the total and a next flag. Each CommentList entry holds its author, text, votes and reply count,
 * plus the adapter-only openReply flag. The outer class and both nested classes are plain beans
 * with no checks.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class CommentListDataEntity {

    /**
     * The field name commentList is the JSON key; it stays null if the key is absent.
     */
    private List<CommentList> commentList;
    /**
     * An int total, unlike BaseMovieCommentEntity's String commentcnt.
     */
    private int commentcnt;
    private Pagination pagination;

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public int getCommentcnt() {
        return commentcnt;
    }

    public void setCommentcnt(int commentcnt) {
        this.commentcnt = commentcnt;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Unlike CinemaDataEntity.Pagination, the total is spelled itemTotal and the flag getter is
     * getNext.
     */
    public static class Pagination {

        /**
         * Expects the key itemTotal; a payload sending item_total leaves it at 0.
         */
        private int itemTotal;
        private boolean next;

        public int getItemTotal() {
            return itemTotal;
        }

        public void setItemTotal(int itemTotal) {
            this.itemTotal = itemTotal;
        }

        /**
         * Returns false when the key is missing, which reads as "no next page".
         */
        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }

    /**
     * One comment or reply in the list.
     */
    public static class CommentList {

        private int id;
        private String memberid;
        private String nickname;
        private String headpic;
        private String content;
        private String addtime;
        /**
         * The nickname of the person being replied to; it can be null for a top-level comment.
         */
        private String refnickname;
        /**
         * votecnt and voted are kept separately; flipping voted does not change the count.
         */
        private int votecnt;
        private boolean voted;
        /**
         * An int reply count, 0 when absent.
         */
        private int replycnt;
        /**
         * Whether the replies are unfolded in the list; set by the adapters, not sent by the server.
         */
        private boolean openReply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getRefnickname() {
            return refnickname;
        }

        public void setRefnickname(String refnickname) {
            this.refnickname = refnickname;
        }

        public int getVotecnt() {
            return votecnt;
        }

        public void setVotecnt(int votecnt) {
            this.votecnt = votecnt;
        }

        public boolean isVoted() {
            return voted;
        }

        public void setVoted(boolean voted) {
            this.voted = voted;
        }

        public int getReplycnt() {
            return replycnt;
        }

        public void setReplycnt(int replycnt) {
            this.replycnt = replycnt;
        }

        /**
         * Every entry starts with false, so replies are folded until an adapter sets it.
         */
        public boolean isOpenReply() {
            return openReply;
        }

        /**
         * Changes only this object; nothing here tells a list to redraw.
         */
        public void setOpenReply(boolean openReply) {
            this.openReply = openReply;
        }
    }
}
