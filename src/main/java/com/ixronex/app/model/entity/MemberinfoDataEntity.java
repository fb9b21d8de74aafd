/*
 * Wraps a Memberinfo holding five text fields: nickname, gender, birthday, area and movielike.
 * Every field is a String, so any unset value reads null, and the setters store values as given
 * without checks.
 */
package com.ixronex.app.model.entity;

public class MemberinfoDataEntity {

    private Memberinfo memberinfo;

    public Memberinfo getMemberinfo() {
        return memberinfo;
    }

    public void setMemberinfo(Memberinfo memberinfo) {
        this.memberinfo = memberinfo;
    }

    /**
     * Same five names as fields in MemberDataEntity.Member, but a separate type that holds no id,
     * mobile or counters.
     */
    public static class Memberinfo {

        private String nickname;
        private String gender;
        private String birthday;
        private String area;
        private String movielike;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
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
    }
}
