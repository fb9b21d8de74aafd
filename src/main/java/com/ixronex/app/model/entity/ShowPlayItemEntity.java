/*
 * Models a list of Itemlist entries, each with a dpiid string, a playtime string and its own list
 * of Pricelist entries. Reading a price goes through two levels: the outer list, then the item's
 * price list. Either getter returns null if its list was never set. Itemlist and Pricelist are
 * non-static inner classes, so each needs an enclosing instance to be constructed.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ShowPlayItemEntity {
    private List<Itemlist> itemlist;

    public List<Itemlist> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<Itemlist> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * Getters return the stored references, so a caller that edits the list from getPricelist
     * changes this item directly.
     */
    public class Itemlist {
        private String dpiid;
        private List<Pricelist> pricelist;
        /**
         * playtime is a plain string, and no date format is checked here.
         */
        private String playtime;


        public String getDpiid() {
            return dpiid;
        }

        public void setDpiid(String dpiid) {
            this.dpiid = dpiid;
        }

        public List<Pricelist> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<Pricelist> pricelist) {
            this.pricelist = pricelist;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        /**
         * Most fields are strings, including faceprice, dealprice and choose_ticketprice, while
         * quantity is an int and isexpress a boolean. Numeric comparisons between them need a
         * parse first; for example, faceprice "280" exceeds dealprice "240" by 40 only after
         * Integer.parseInt on both.
         */
        public class Pricelist{
            private String choose_ticketprice;
            private String receivestyle;
            private String notice;
            /**
             * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int quantity;
            private boolean isexpress;
            private String mark;
            private String seatinfo;
            private String faceprice;
            /**
             * choose_ticketnum and choose_ticketprice are stored as given. Nothing here links them
             * to quantity or to the other price fields.
             */
            private String choose_ticketnum;
            private String dealprice;
            private String ticketsid;

            public String getChoose_ticketprice() {
                return choose_ticketprice;
            }

            public void setChoose_ticketprice(String choose_ticketprice) {
                this.choose_ticketprice = choose_ticketprice;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getChoose_ticketnum() {
                return choose_ticketnum;
            }

            public void setChoose_ticketnum(String choose_ticketnum) {
                this.choose_ticketnum = choose_ticketnum;
            }

            public String getFaceprice() {
                return faceprice;
            }

            public void setFaceprice(String faceprice) {
                this.faceprice = faceprice;
            }

            /**
             * Named isIsexpress after the field isexpress. Bean introspection therefore sees a
             * property called isexpress. It reads false until setIsexpress(true) runs.
             */
            public boolean isIsexpress() {
                return isexpress;
            }

            public void setIsexpress(boolean isexpress) {
                this.isexpress = isexpress;
            }

            public String getReceivestyle() {
                return receivestyle;
            }

            public void setReceivestyle(String receivestyle) {
                this.receivestyle = receivestyle;
            }

            public String getDealprice() {
                return dealprice;
            }

            public void setDealprice(String dealprice) {
                this.dealprice = dealprice;
            }

            public String getTicketsid() {
                return ticketsid;
            }

            public void setTicketsid(String ticketsid) {
                this.ticketsid = ticketsid;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getSeatinfo() {
                return seatinfo;
            }

            public void setSeatinfo(String seatinfo) {
                this.seatinfo = seatinfo;
            }
        }
    }

}
