package com.ixronex.app.sdk;

/**
 * A third-party account's profile as sent to the third-party login: platform type, open id,
 * nickname, avatar url and uid.
 */
public class AuthRegInfoBean {

    private String type;
    private String open_id;
    private String nickname;
    private String headimgurl;
    private String uid;

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }
    public String getOpen_id() {
        return open_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUid() {
        return uid;
    }

}
