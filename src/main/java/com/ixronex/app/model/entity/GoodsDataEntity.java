/*
 * Wraps one Goods record under a goods field; Goods holds the item's id, title, subtitle, content,
 * banner picture, sale and face prices, remaining count, expiry date, a canbuy flag and a Channel.
 * Channel is declared as a sibling nested class beside Goods, not inside it, and gives a name, a
 * logo and a contact phone. Reading the channel name means calling
 * getGoods().getChannel().getName(), and either step may return null when that part was never set.
 */
package com.ixronex.app.model.entity;

public class GoodsDataEntity {

    private Goods goods;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public static class Goods {

        /**
         * A long id, 0 when unset.
         */
        private long id;
        private String title;
        private String subtitle;
        private String content;
        private String bannerpic;
        /**
         * The prices and the remaining count are ints with no unit stated here; unset values read
         * as 0, which cannot be told apart from a real zero.
         */
        private int saleprice;
        private int faceprice;
        private int remainnum;
        /**
         * Raw text; nothing here parses or compares the date.
         */
        private String expirydate;
        /**
         * Primitive, so an unset flag reads as false; it is independent of remainnum, and nothing
         * here keeps the two consistent.
         */
        private boolean canbuy;
        private Channel channel;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBannerpic() {
            return bannerpic;
        }

        public void setBannerpic(String bannerpic) {
            this.bannerpic = bannerpic;
        }

        public int getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(int saleprice) {
            this.saleprice = saleprice;
        }

        public int getFaceprice() {
            return faceprice;
        }

        public void setFaceprice(int faceprice) {
            this.faceprice = faceprice;
        }

        public int getRemainnum() {
            return remainnum;
        }

        public void setRemainnum(int remainnum) {
            this.remainnum = remainnum;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public void setCanbuy(boolean canbuy) {
            this.canbuy = canbuy;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }
    }

    public static class Channel {

        private String name;
        private String logo;
        /**
         * A phone string kept as given; null when unset.
         */
        private String contactphone;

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

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }
    }
}
