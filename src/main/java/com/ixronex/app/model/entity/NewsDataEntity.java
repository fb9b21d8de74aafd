/*
 * Holds one news article with its author and tags, a list of linked movie summaries, and a list of
 * related entries. The article (News), its Author, each Tags entry and each MoviesDetail are
 * static nested classes, while the related entries are Gson JsonObject values with no fixed class.
 * Every member is a plain field behind a getter and setter, and no value is derived or checked.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;
import java.util.List;

public class NewsDataEntity {

    private News news;
    /**
     * Each element is a MoviesDetail from this file, not the movie types of other entities; null
     * until set.
     */
    private List<MoviesDetail> movie_list;
    /**
     * Kept as raw Gson JsonObject items, so readers must pull each member by key and handle absent
     * keys and type mismatches themselves.
     */
    private List<JsonObject> related_list;

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public List<MoviesDetail> getMovie_list() {
        return movie_list;
    }

    public void setMovie_list(List<MoviesDetail> movie_list) {
        this.movie_list = movie_list;
    }

    public List<JsonObject> getRelated_list() {
        return related_list;
    }

    public void setRelated_list(List<JsonObject> related_list) {
        this.related_list = related_list;
    }

    public static class News {

        /**
         * String id, while Author.id below is an int.
         */
        private String id;
        private String title;
        private String sub_title;
        private String img;
        private String content;
        private String created;
        /**
         * viewcount is a String but commentcnt and favoritecount are ints, so the three counts
         * need different handling; the ints read 0 when unset.
         */
        private String viewcount;
        private int commentcnt;
        private int favoritecount;
        /**
         * qiniusource and qiniuposition are plain Strings that this class only stores and returns.
         */
        private String qiniusource;
        private String qiniuposition;
        /**
         * Null until set; a News without an author returns null from getAuthor.
         */
        private Author author;
        /**
         * List of Tags entries stored by reference, so changes to the passed list show through
         * getTags.
         */
        private List<Tags> tags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getViewcount() {
            return viewcount;
        }

        public void setViewcount(String viewcount) {
            this.viewcount = viewcount;
        }

        public int getCommentcnt() {
            return commentcnt;
        }

        public void setCommentcnt(int commentcnt) {
            this.commentcnt = commentcnt;
        }

        public int getFavoritecount() {
            return favoritecount;
        }

        public void setFavoritecount(int favoritecount) {
            this.favoritecount = favoritecount;
        }

        public String getQiniusource() {
            return qiniusource;
        }

        public void setQiniusource(String qiniusource) {
            this.qiniusource = qiniusource;
        }

        public String getQiniuposition() {
            return qiniuposition;
        }

        public void setQiniuposition(String qiniuposition) {
            this.qiniuposition = qiniuposition;
        }

        public Author getAuthor() {
            return author;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }
    }

    /**
     * Declared at the top level of NewsDataEntity, not inside News, so it is named
     * NewsDataEntity.Author; News refers to it through its author field.
     */
    public static class Author {

        /**
         * int id, so an unset author id reads 0.
         */
        private int id;
        private String nickname;
        private String headimgurl;
        /**
         * publish_count and follow_count are Strings, unlike the int counters in
         * MemberDataEntity.Member, so numeric use needs a parse, e.g. Integer.parseInt("12") gives
         * 12.
         */
        private String publish_count;
        private String follow_count;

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

        public String getPublish_count() {
            return publish_count;
        }

        public void setPublish_count(String publish_count) {
            this.publish_count = publish_count;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }
    }

    /**
     * One tag with a String id and name; despite the plural class name, each instance holds a
     * single tag.
     */
    public static class Tags {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Movie summary used by movie_list; it has boughtcount and no duration or state, so it differs
     * from MovieListDataEntity.Movielist.
     */
    public static class MoviesDetail {

        private String id;
        private String name;
        private String logo;
        private String director;
        private String actors;
        private String rating;
        /**
         * Count held as a String; parse before any arithmetic.
         */
        private String boughtcount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getBoughtcount() {
            return boughtcount;
        }

        public void setBoughtcount(String boughtcount) {
            this.boughtcount = boughtcount;
        }
    }
}
