/*
 * One movie comment with its author, movie, score, text, votes and reply count, kept as plain
 * fields with getters and setters. It implements Serializable, and every field is a String, an int
 * or a boolean, so the whole object serializes without custom code.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;

/**
 * Serializable: a comment is handed to the comment screen as an Intent extra.
 */
public class BaseMovieCommentEntity implements Serializable {

    /**
     * The comment's own int id; movieid and memberid further down are Strings.
     */
    private int id;
    private String memberid;
    private String nickname;
    private String headpic;
    private String movieid;
    private String moviename;
    private String logo;
    private String director;
    private String actors;
    /**
     * The score is kept as text, so callers parse it before any arithmetic.
     */
    private String score;
    private String comment;
    private String addtime;
    /**
     * votecnt is an int, but commentcnt further down is a String; the two counters are not read
     * the same way.
     */
    private int votecnt;
    /**
     * A voted of false and a votecnt of 0 are both defaults, so an absent value looks the same as
     * "not voted".
     */
    private boolean voted;
    /**
     * A String count, so callers convert it before adding or comparing.
     */
    private String commentcnt;
    /**
     * Stored as given; no set of allowed values is checked here.
     */
    private String sourcetype;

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

    public String getMovieid() {
        return movieid;
    }

    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    public String getMoviename() {
        return moviename;
    }

    public void setMoviename(String moviename) {
        this.moviename = moviename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getVotecnt() {
        return votecnt;
    }

    public void setVotecnt(int votecnt) {
        this.votecnt = votecnt;
    }

    /**
     * The getter for a boolean uses the is prefix, as with voted in CommentListDataEntity.
     */
    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public String getCommentcnt() {
        return commentcnt;
    }

    public void setCommentcnt(String commentcnt) {
        this.commentcnt = commentcnt;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }
}
