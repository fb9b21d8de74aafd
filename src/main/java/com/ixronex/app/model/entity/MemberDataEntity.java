/*
 * Wraps one Member record in a holder whose member field is null until set. Member mixes typed
 * counters and a flag (int and boolean) with text fields, so unset counters read 0 and the flag
 * reads false rather than null. Getters and setters copy nothing and validate nothing.
 */
package com.ixronex.app.model.entity;

public class MemberDataEntity {

    private Member member;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    /**
     * Static nested class, so it can be created without an outer MemberDataEntity instance.
     */
    public static class Member {

        /**
         * Numeric int id; 0 when absent, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String mobile;
        /**
         * Primitive boolean, so a missing value reads false, the same as an explicit false.
         */
        private boolean haspaypass;
        private String nickname;
        private String headimgurl;
        private String bgimgurl;
        private String gender;
        /**
         * Held apart from birthday; nothing here derives one from the other, so the two can
         * disagree.
         */
        private int age;
        /**
         * Kept as a String; no date parsing or format check happens in this class.
         */
        private String birthday;
        private String area;
        private String movielike;
        /**
         * The four counters from here down are ints with no bound enforced; any value, negative
         * included, is stored as given.
         */
        private int follower_count;
        private int followed_count;
        private int movie_comment;
        private int publishcount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isHaspaypass() {
            return haspaypass;
        }

        public void setHaspaypass(boolean haspaypass) {
            this.haspaypass = haspaypass;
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

        public String getBgimgurl() {
            return bgimgurl;
        }

        public void setBgimgurl(String bgimgurl) {
            this.bgimgurl = bgimgurl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMovielike() {
            return movielike;
        }

        public void setMovielike(String movielike) {
            this.movielike = movielike;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        public int getFollowed_count() {
            return followed_count;
        }

        public void setFollowed_count(int followed_count) {
            this.followed_count = followed_count;
        }

        public int getMovie_comment() {
            return movie_comment;
        }

        public void setMovie_comment(int movie_comment) {
            this.movie_comment = movie_comment;
        }

        public int getPublishcount() {
            return publishcount;
        }

        public void setPublishcount(int publishcount) {
            this.publishcount = publishcount;
        }
    }
}
