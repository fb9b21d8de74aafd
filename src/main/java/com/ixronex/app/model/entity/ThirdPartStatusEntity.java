/*
 * Wraps one nested Weixin object carrying a bindstatus boolean and a logo string. weixin stays
 * null until setWeixin runs, so callers check it before reading bindstatus, which otherwise
 * defaults to false.
 */
package com.ixronex.app.model.entity;

public class ThirdPartStatusEntity {
    private Weixin weixin;

    public Weixin getWeixin() {
        return weixin;
    }

    public void setWeixin(Weixin weixin) {
        this.weixin = weixin;
    }

    public class Weixin{
        private boolean bindstatus;
        private String logo;

        public boolean isBindstatus() {
            return bindstatus;
        }

        public void setBindstatus(boolean bindstatus) {
            this.bindstatus = bindstatus;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
