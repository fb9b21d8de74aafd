/*
 * Wraps a single Coupon that holds display text, a card number, the flags hasPayPass and canBind,
 * and uncanBindReason text. Coupon is a static nested class, unlike the inner classes of the other
 * entities here, so it can be created as new CardInfoEntity.Coupon() with no outer instance. The
 * coupon field stays null until setCoupon runs.
 */
package com.ixronex.app.model.entity;

public class CardInfoEntity {


    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public static class Coupon {

        private String logo;
        /**
         * startdate and enddate are plain strings here, unlike the java.util.Date fields of the
         * Couponlist classes, so no date parsing happens for this type.
         */
        private String startdate;
        private String typedesc;
        private String rangedesc;
        private String cardno;
        private boolean hasPayPass;
        private String enddate;

        public boolean isCanBind() {
            return canBind;
        }

        public void setCanBind(boolean canBind) {
            this.canBind = canBind;
        }

        /**
         * canBind defaults to false and uncanBindReason is stored separately, so a coupon can read
         * canBind false with a null reason.
         */
        private boolean canBind;
        private String uncanBindReason;

        public String getUncanBindReason() {
            return uncanBindReason;
        }

        public void setUncanBindReason(String uncanBindReason) {
            this.uncanBindReason = uncanBindReason;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getTypedesc() {
            return typedesc;
        }

        public void setTypedesc(String typedesc) {
            this.typedesc = typedesc;
        }

        public String getRangedesc() {
            return rangedesc;
        }

        public void setRangedesc(String rangedesc) {
            this.rangedesc = rangedesc;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public boolean isHasPayPass() {
            return hasPayPass;
        }

        public void setHasPayPass(boolean hasPayPass) {
            this.hasPayPass = hasPayPass;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }
}
