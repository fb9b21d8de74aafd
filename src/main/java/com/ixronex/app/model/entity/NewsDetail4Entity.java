/*
 * Pairs one news article with one related item. News holds the article text, author details
 * inlined as memberid, nick and headimg, two image Strings and a boolean islove flag. Relate holds
 * the linked item's id, type, display fields and price texts. Both are nested static classes
 * stored behind plain getters and setters, and either may be null until set.
 */
package com.ixronex.app.model.entity;

public class NewsDetail4Entity {

    private News news;
    private Relate relate;

    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
    }

    public Relate getRelate() {
        return relate;
    }

    public void setRelate(Relate relate) {
        this.relate = relate;
    }

    /**
     * Separate from NewsDataEntity.News despite the same simple name; its author is flattened into
     * fields here rather than held as an Author object.
     */
    public static class News {

        /**
         * int id here, where NewsDataEntity.News uses a String id.
         */
        private int id;
        /**
         * Member id kept as a String, while MemberDataEntity.Member.id is an int; convert before
         * comparing the two.
         */
        private String memberid;
        private String nick;
        private String headimg;
        private String title;
        private String sub_title;
        /**
         * logo and logo4detail are separate image Strings; neither falls back to the other when
         * null.
         */
        private String logo;
        private String logo4detail;
        private String content;
        /**
         * Date kept as text; no parsing happens here.
         */
        private String adddate;
        /**
         * Primitive boolean, false unless set, so an absent value reads as false.
         */
        private boolean islove;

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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo4detail() {
            return logo4detail;
        }

        public void setLogo4detail(String logo4detail) {
            this.logo4detail = logo4detail;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdddate() {
            return adddate;
        }

        public void setAdddate(String adddate) {
            this.adddate = adddate;
        }

        public boolean isIslove() {
            return islove;
        }

        public void setIslove(boolean islove) {
            this.islove = islove;
        }
    }

    /**
     * Holds a single related item, not a list; NewsDataEntity keeps related entries as a list of
     * JsonObject instead.
     */
    public static class Relate {

        /**
         * Field named relate inside a class named Relate; getRelate on this class returns the
         * String, while getRelate on NewsDetail4Entity returns the Relate object.
         */
        private String relate;
        private String relateid;
        private String type;
        private String name;
        private String logo;
        private String rating;
        private String releasedate;
        /**
         * lowPrice and priceDesc are separate Strings; nothing here builds one from the other or
         * parses the price.
         */
        private String lowPrice;
        private String priceDesc;

        public String getRelate() {
            return relate;
        }

        public void setRelate(String relate) {
            this.relate = relate;
        }

        public String getRelateid() {
            return relateid;
        }

        public void setRelateid(String relateid) {
            this.relateid = relateid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }
    }
}
