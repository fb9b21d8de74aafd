/*
 * Holds a list of news items. Each NewData entry carries an id, a detail logo, a title, a nick,
 * picture height and width, a love count, a head image and a love flag. The list is typed as
 * ArrayList, so callers must supply that concrete class rather than any List.
 */
package com.ixronex.app.model.entity;

import java.util.ArrayList;

public class IndexNewsDataEntity {

    private ArrayList<NewData> newslist;

    public ArrayList<NewData> getNewslist() {
        return newslist;
    }

    public void setNewslist(ArrayList<NewData> newslist) {
        this.newslist = newslist;
    }

    /**
     * Non-static inner class, so constructing one outside this class needs an enclosing
     * IndexNewsDataEntity instance.
     */
    public class NewData {
        private int id;
        private String logo4detail;
        private String title;
        private String nick;
        /**
         * pich and picw are stored as given. Nothing here checks that they are positive, so a
         * caller that divides one by the other must guard against zero.
         */
        private int pich;
        private int picw;
        private int lovecnt;
        private String headimg;
        private boolean islove;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo4detail() {
            return logo4detail;
        }

        public void setLogo4detail(String logo4detail) {
            this.logo4detail = logo4detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public int getPich() {
            return pich;
        }

        public void setPich(int pich) {
            this.pich = pich;
        }

        public int getPicw() {
            return picw;
        }

        public void setPicw(int picw) {
            this.picw = picw;
        }

        public int getLovecnt() {
            return lovecnt;
        }

        public void setLovecnt(int lovecnt) {
            this.lovecnt = lovecnt;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        /**
         * The boolean getter adds the is prefix to a field already named islove, which gives
         * isIslove.
         */
        public boolean isIslove() {
            return islove;
        }

        public void setIslove(boolean islove) {
            this.islove = islove;
        }
    }
}
