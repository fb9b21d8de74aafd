/*
 * Wraps the detail of one movie in a holder whose movie field is null until set. Movie carries an
 * int id, text fields for names, images, timing and credits, an int count and three boolean flags.
 * All of them are plain fields read and written through getters and setters with no validation or
 * derived values.
 */
package com.ixronex.app.model.entity;

public class MovieDetail4Entity {

    private Movie movie;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public static class Movie {

        /**
         * int id here, while MovieListDataEntity.Movielist keeps its movie id as a String; convert
         * when matching across them.
         */
        private int id;
        private String name;
        private String englishname;
        private String logo;
        private String headlogo;
        private String type;
        /**
         * Duration and playdate are text; this class does no parsing or unit handling.
         */
        private String duration;
        private String showmark;
        private String state;
        private String playdate;
        /**
         * Rating is a String as well, so numeric use needs a parse by the caller.
         */
        private String rating;
        private String director;
        private String actors;
        private String content;
        /**
         * A single String, not a list; any structure inside it is left to the caller.
         */
        private String trailers;
        /**
         * int counter that reads 0 when unset and is not linked to the isxiangkan flag below;
         * changing one does not change the other.
         */
        private int xiangkancnt;
        /**
         * The three booleans default to false, so an absent value looks the same as an explicit
         * false.
         */
        private boolean canbuy;
        private boolean isxiangkan;
        private boolean iskanguo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglishname() {
            return englishname;
        }

        public void setEnglishname(String englishname) {
            this.englishname = englishname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getHeadlogo() {
            return headlogo;
        }

        public void setHeadlogo(String headlogo) {
            this.headlogo = headlogo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getShowmark() {
            return showmark;
        }

        public void setShowmark(String showmark) {
            this.showmark = showmark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPlaydate() {
            return playdate;
        }

        public void setPlaydate(String playdate) {
            this.playdate = playdate;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTrailers() {
            return trailers;
        }

        public void setTrailers(String trailers) {
            this.trailers = trailers;
        }

        public int getXiangkancnt() {
            return xiangkancnt;
        }

        public void setXiangkancnt(int xiangkancnt) {
            this.xiangkancnt = xiangkancnt;
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public void setCanbuy(boolean canbuy) {
            this.canbuy = canbuy;
        }

        /**
         * Accessor is isIsxiangkan, the is prefix plus the field name;
         * MovieListDataEntity.Movielist uses getIsxiangkan for a field of the same name.
         */
        public boolean isIsxiangkan() {
            return isxiangkan;
        }

        public void setIsxiangkan(boolean isxiangkan) {
            this.isxiangkan = isxiangkan;
        }

        public boolean isIskanguo() {
            return iskanguo;
        }

        public void setIskanguo(boolean iskanguo) {
            this.iskanguo = iskanguo;
        }
    }
}
