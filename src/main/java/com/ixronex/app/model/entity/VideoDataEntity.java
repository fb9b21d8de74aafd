/*
 * Holds one video's data: a typed Scene with its Author and Tags, plus an ad and a related list
 * kept as raw Gson JSON objects. The raw parts are not mapped to types here, so whoever uses them
 * reads their keys, and advertisementEntity is a separate slot filled from ad after parsing. The
 * scene's counts are ints that default to 0, while the author's counts are strings, so the two
 * kinds need different handling when shown or changed.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;
import java.util.List;

public class VideoDataEntity {

    private Scene scene;
    /**
     * Kept as a JsonObject so its shape need not match a fixed class. It stays null when absent,
     * and setAd does not touch advertisementEntity, so the two can drift apart if only one is
     * replaced.
     */
    private JsonObject ad;
    /**
     * Each entry is an untyped JsonObject, so entries may differ in shape, and each key must be
     * looked up by name with its presence checked.
     */
    private List<JsonObject> relatedList;
    /**
     * Built by the app from ad; not sent by the server.
     */
    private AdvertisementEntity advertisementEntity;

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public JsonObject getAd() {
        return ad;
    }

    public void setAd(JsonObject ad) {
        this.ad = ad;
    }

    public List<JsonObject> getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(List<JsonObject> relatedList) {
        this.relatedList = relatedList;
    }

    public AdvertisementEntity getAdvertisementEntity() {
        return advertisementEntity;
    }

    public void setAdvertisementEntity(AdvertisementEntity advertisementEntity) {
        this.advertisementEntity = advertisementEntity;
    }

    public static class Scene {

        private String id;
        private String title;
        private String subTitle;
        private String img;
        private String qiniusource;
        private String created;
        /**
         * commentcnt and favoritecount are ints, so one more comment is a plain increment, for
         * example 4 becoming 5 through setCommentcnt.
         */
        private int commentcnt;
        private int favoritecount;
        private Author author;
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getQiniusource() {
            return qiniusource;
        }

        public void setQiniusource(String qiniusource) {
            this.qiniusource = qiniusource;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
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

    public static class Author {

        /**
         * Author id is an int while the Scene and Tags ids are strings, so comparing ids across
         * these types needs a conversion.
         */
        private int id;
        private String nickname;
        private String headimgurl;
        /**
         * publishCount and followCount are strings, unlike the scene's int counts, so adding to
         * them means parsing first, for example "12" to 12, and then turning the result back into
         * text.
         */
        private String publishCount;
        private String followCount;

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

        public String getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(String publishCount) {
            this.publishCount = publishCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }
    }

    /**
     * One tag with an id and a name held as text; a scene holds these in its tags list, which is
     * null when not set.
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
}
