/*
 * Wraps a list of Movielist rows, each a movie summary of eleven Strings plus one boolean flag.
 * The holder and rows only store and return what they are given; the list is kept by reference and
 * is null until set.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class MovieListDataEntity {

    /**
     * Null until set; no empty list is created by default.
     */
    private List<Movielist> movielist;

    public List<Movielist> getMovielist() {
        return movielist;
    }

    public void setMovielist(List<Movielist> movielist) {
        this.movielist = movielist;
    }

    public static class Movielist {

        /**
         * String id, unlike the int id in MovieDetail4Entity.Movie, so a lookup across the two
         * needs a conversion.
         */
        private String id;
        private String name;
        private String logo;
        private String rating;
        private String director;
        private String actors;
        private String duration;
        private String showmark;
        private String state;
        private String playdate;
        /**
         * Free text with no set of allowed values checked here; compare it as a String.
         */
        private String buytype;
        /**
         * Primitive boolean: false by default, so rows built without it read as false.
         */
        private boolean isxiangkan;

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

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        /**
         * Uses the get prefix rather than is, unlike the boolean accessors in the other entities
         * of this package.
         */
        public boolean getIsxiangkan() {
            return isxiangkan;
        }

        public void setIsxiangkan(boolean isxiangkan) {
            this.isxiangkan = isxiangkan;
        }
    }
}
