package com.ixronex.app.app;

/**
 * State shared by screens for as long as the process lives.
 */
public class GlobalVariable {

    private static volatile GlobalVariable instance = null;

    public static GlobalVariable getInstance() {
        if (instance == null) {
            synchronized (GlobalVariable.class) {
                if (instance == null) {
                    instance = new GlobalVariable();
                }
            }
        }
        return instance;
    }

    private GlobalVariable() {
    }

    /**
     * True until the first WeChat or QQ login prompt has been shown.
     */
    private boolean firstThirdPart = true;
    /**
     * Set when a third-party login was started from the login screen.
     */
    private boolean login;
    /**
     * Set once the home pop-up ad was requested.
     */
    private boolean showAd;
    private String nickname;
    private int recSize;
    private int voteSize;
    private int sysSize;

    public boolean isFirstThirdPart() {
        return firstThirdPart;
    }

    public void setFirstThirdPart(boolean firstThirdPart) {
        this.firstThirdPart = firstThirdPart;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRecSize() {
        return recSize;
    }

    public void setRecSize(int recSize) {
        this.recSize = recSize;
    }

    public int getVoteSize() {
        return voteSize;
    }

    public void setVoteSize(int voteSize) {
        this.voteSize = voteSize;
    }

    public int getSysSize() {
        return sysSize;
    }

    public void setSysSize(int sysSize) {
        this.sysSize = sysSize;
    }
}
