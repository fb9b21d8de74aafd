/*
 * Data holder for the QQ user profile response, filled by Gson in QQInfoHandler. Each field name
 * must equal its JSON key exactly. A renamed field is not reported as an error; it is simply left
 * null after parsing. Only getters and setters are defined, with no validation or conversion.
 */
package com.ixronex.app.sdk.qq;

public class QQUserInfoBean {

    /**
     * Flags and levels such as is_yellow_year_vip, yellow_vip_level, vip and level are kept as raw
     * strings, so checks must compare text rather than booleans or numbers.
     */
    private String is_yellow_year_vip;
    /**
     * ret is held as int. Gson leaves it 0 when the key is missing, and a non-numeric value makes
     * fromJson throw, which QQInfoHandler reports through onError.
     */
    private int ret;
    /**
     * Each figureurl variant is a separate key. Gson fills one only from the key whose name is
     * identical, so figureurl_qq_1 and figureurl_1 never share a value.
     */
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    private String nickname;
    private String yellow_vip_level;
    private String msg;
    private String figureurl_1;
    private String vip;
    private String level;
    private String figureurl_2;
    private String is_yellow_vip;
    /**
     * gender keeps whatever text the response carries, with no mapping to an enum or code.
     */
    private String gender;
    private String figureurl;

    public void setIs_yellow_year_vip(String is_yellow_year_vip) {
        this.is_yellow_year_vip = is_yellow_year_vip;
    }
    public String getIs_yellow_year_vip() {
        return is_yellow_year_vip;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
    public int getRet() {
        return ret;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }
    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setYellow_vip_level(String yellow_vip_level) {
        this.yellow_vip_level = yellow_vip_level;
    }
    public String getYellow_vip_level() {
        return yellow_vip_level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }
    public String getFigureurl_1() {
        return figureurl_1;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
    public String getVip() {
        return vip;
    }

    public void setLevel(String level) {
        this.level = level;
    }
    public String getLevel() {
        return level;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }
    public String getFigureurl_2() {
        return figureurl_2;
    }

    public void setIs_yellow_vip(String is_yellow_vip) {
        this.is_yellow_vip = is_yellow_vip;
    }
    public String getIs_yellow_vip() {
        return is_yellow_vip;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getGender() {
        return gender;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }
    public String getFigureurl() {
        return figureurl;
    }

}
