/*
 * Wraps one Ticket object that keeps many values side by side in a flat record. It holds strings
 * named for order status, ticket codes, movie, cinema, drama and venue details, prices and times;
 * ints for quantity, ids, fees, remaining and pointvalue; and the booleans havewritten and
 * isexpress. Two nested kinds hang off a Ticket: a list of BuyItemList lines and one
 * Receiveraddress. No method computes anything: each getter returns exactly what its setter
 * stored, and unset fields keep Java defaults of null, 0 or false. Ticket, BuyItemList and
 * Receiveraddress are non-static inner classes, so each instance is bound to an enclosing one.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class TicketDataEntity {

    /**
     * Null until setTicket runs, so every path through getTicket needs a null check before reading
     * any ticket field.
     */
    private Ticket ticket;

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * Fields named for prices and amounts, such as amount, discount, faceprice, dealprice,
     * salesprice, originalamount and vipcardamount, are strings. expressfee, quantity, remaining,
     * movieid and pointvalue are ints. Arithmetic that mixes them needs a parse first: an
     * expressfee of 10 plus an amount of "35.00" gives 45.0 only after
     * Double.parseDouble("35.00"), and a blank or non-numeric string throws NumberFormatException
     * instead.
     */
    public class Ticket {

        /**
         * Status is free text with no set of allowed values checked here, so comparisons must
         * match the exact string stored.
         */
        private String orderstatus;
        private String ticketcode;
        private String edition;
        private String discount;
        /**
         * cinema is a plain string here, not the nested Cinema type of
         * SearchMovieAndCinemaDataEntity, so one cannot be assigned to the other.
         */
        private String cinema;
        private String tradeno;
        private String logo;
        private String amount;
        private String seat;
        private String moviename;
        private String moviehall;
        /**
         * Defaults to false when never set, so an unset ticket reads the same as one explicitly
         * marked false.
         */
        private boolean havewritten;
        /**
         * Kept as raw text that this class never parses. A malformed value only surfaces when a
         * caller tries to read structure from it.
         */
        private String descriptionjson;
        private String movielogo;
        /**
         * addtime, playtime, paymenttime and expirydate are strings with no format enforced, so
         * sorting or comparing them as times needs parsing by the caller.
         */
        private String addtime;
        private String playtime;
        /**
         * movieid is an int while dramaid and goodsid are strings, so matching ids across these
         * kinds needs a conversion. An unset movieid reads 0, which cannot be told apart from a
         * stored 0.
         */
        private int movieid;
        private String ordertitle;
        private String mobile;
        private String ordertype;
        /**
         * This address string is separate from receiveraddress.address further down. Each has its
         * own setter, so the two can hold different text.
         */
        private String address;
        /**
         * appurl is stored as any string, and no URL syntax is checked here.
         */
        private String appurl;
        private String entrancecode;
        private String paymenttime;
        private String paymethod;
        private String faceprice;
        private String expressname;
        /**
         * An int here, whereas BuyItemList.qty is a string. Nothing keeps quantity equal to the
         * sum of the line quantities.
         */
        private int quantity;
        private String expressnumber;
        private String dealprice;
        /**
         * Read by two getters, isIsexpress and isexpress, and written only by setIsexpress.
         */
        private boolean isexpress;
        private String expirydate;
        private String subtitle;
        /**
         * goodsid and goodscouponpass are kept as plain strings and returned exactly as set.
         */
        private String goodsid;
        private String goodscouponpass;
        private String originalamount;
        private String vipcardamount;
        private String salesprice;
        private String dramalogo;
        private String venuesaddress;
        private String venuesname;
        private String receivingstyledesc;
        /**
         * An unset expressfee reads 0, the same as an explicit 0, so 0 alone does not show whether
         * the value was ever provided.
         */
        private int expressfee;
        private int remaining;
        /**
         * Null until setBuyItemList runs. The list handed in is stored as is and getBuyItemList
         * returns that same list, so adding or removing lines through either reference changes the
         * ticket.
         */
        private List<BuyItemList> buyItemList;
        private String dramaid;
        private String newticketcode;
        private int pointvalue;

        public int getPointvalue() {
            return pointvalue;
        }

        public void setPointvalue(int pointvalue) {
            this.pointvalue = pointvalue;
        }

        public String getDramaid() {
            return dramaid;
        }

        public void setDramaid(String dramaid) {
            this.dramaid = dramaid;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        /**
         * Follows the bean pattern for the field named isexpress. The later isexpress() returns
         * this same field, so both always give the same answer.
         */
        public boolean isIsexpress() {
            return isexpress;
        }

        public void setIsexpress(boolean isexpress) {
            this.isexpress = isexpress;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        /**
         * newticketcode is separate from ticketcode, and setting either leaves the other
         * untouched. A reader choosing between them decides which one applies.
         */
        public String getNewticketcode() {
            return newticketcode;
        }

        public void setNewticketcode(String newticketcode) {
            this.newticketcode = newticketcode;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getMoviename() {
            return moviename;
        }

        public String getMoviehall() {
            return moviehall;
        }

        public void setMoviehall(String moviehall) {
            this.moviehall = moviehall;
        }

        public void setMoviename(String moviename) {
            this.moviename = moviename;
        }

        public boolean isHavewritten() {
            return havewritten;
        }

        public void setHavewritten(boolean havewritten) {
            this.havewritten = havewritten;
        }

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getCinema() {
            return cinema;
        }

        public void setCinema(String cinema) {
            this.cinema = cinema;
        }

        public String getDescriptionjson() {
            return descriptionjson;
        }

        public void setDescriptionjson(String descriptionjson) {
            this.descriptionjson = descriptionjson;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getMovielogo() {
            return movielogo;
        }

        public void setMovielogo(String movielogo) {
            this.movielogo = movielogo;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public int getMovieid() {
            return movieid;
        }

        public void setMovieid(int movieid) {
            this.movieid = movieid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTicketcode() {
            return ticketcode;
        }

        public void setTicketcode(String ticketcode) {
            this.ticketcode = ticketcode;
        }

        public String getFaceprice() {
            return faceprice;
        }

        public void setFaceprice(String faceprice) {
            this.faceprice = faceprice;
        }

        public String getEntrancecode() {
            return entrancecode;
        }

        public void setEntrancecode(String entrancecode) {
            this.entrancecode = entrancecode;
        }

        public String getExpressnumber() {
            return expressnumber;
        }

        public void setExpressnumber(String expressnumber) {
            this.expressnumber = expressnumber;
        }

        public String getExpressname() {
            return expressname;
        }

        public void setExpressname(String expressname) {
            this.expressname = expressname;
        }

        public String getOrdertitle() {
            return ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getReceivingstyledesc() {
            return receivingstyledesc;
        }

        public void setReceivingstyledesc(String receivingstyledesc) {
            this.receivingstyledesc = receivingstyledesc;
        }

        public String getVenuesname() {
            return venuesname;
        }

        public void setVenuesname(String venuesname) {
            this.venuesname = venuesname;
        }

        public String getVenuesaddress() {
            return venuesaddress;
        }

        public void setVenuesaddress(String venuesaddress) {
            this.venuesaddress = venuesaddress;
        }

        public String getDramalogo() {
            return dramalogo;
        }

        public void setDramalogo(String dramalogo) {
            this.dramalogo = dramalogo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSalesprice() {
            return salesprice;
        }

        public void setSalesprice(String salesprice) {
            this.salesprice = salesprice;
        }

        public String getVipcardamount() {
            return vipcardamount;
        }

        public void setVipcardamount(String vipcardamount) {
            this.vipcardamount = vipcardamount;
        }

        public String getOriginalamount() {
            return originalamount;
        }

        public void setOriginalamount(String originalamount) {
            this.originalamount = originalamount;
        }

        public String getGoodscouponpass() {
            return goodscouponpass;
        }

        public void setGoodscouponpass(String goodscouponpass) {
            this.goodscouponpass = goodscouponpass;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getDealprice() {
            return dealprice;
        }

        public void setDealprice(String dealprice) {
            this.dealprice = dealprice;
        }

        /**
         * A second getter for the isexpress field, with the same result as isIsexpress. There is
         * no matching setter under this name, so writes go through setIsexpress.
         */
        public boolean isexpress() {
            return isexpress;
        }

        public int getExpressfee() {
            return expressfee;
        }

        public void setExpressfee(int expressfee) {
            this.expressfee = expressfee;
        }

        public String getPaymenttime() {
            return paymenttime;
        }

        public void setPaymenttime(String paymenttime) {
            this.paymenttime = paymenttime;
        }

        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public List<BuyItemList> getBuyItemList() {
            return buyItemList;
        }

        public void setBuyItemList(List<BuyItemList> buyItemList) {
            this.buyItemList = buyItemList;
        }

        /**
         * Every field here is a string, including skuId and qty, unlike
         * ShoppingDataEntity.Baseinfo where both are ints. Totaling lines needs parsing: qty "2"
         * and price "19.90" give 39.8 after Integer.parseInt and Double.parseDouble. A non-numeric
         * value throws NumberFormatException, and a null price throws NullPointerException from
         * Double.parseDouble.
         */
        public class BuyItemList{
            private String skuId;
            private String skuName;
            private String qty;
            private String productName;
            private String logo;
            private String price;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }

        /**
         * These accessors come before the receiveraddress field they use; Java resolves members
         * regardless of order. The getter returns null until setReceiveraddress runs, so callers
         * check it before reading any address part.
         */
        public Receiveraddress getReceiveraddress() {
            return receiveraddress;
        }

        public void setReceiveraddress(Receiveraddress receiveraddress) {
            this.receiveraddress = receiveraddress;
        }

        private Receiveraddress receiveraddress;

        /**
         * Keeps citycode and countyname but no city name or county code, next to both provincecode
         * and provincename. No check ties a code to its name, so mismatched pairs are stored as
         * given.
         */
        public  class Receiveraddress{

            private String address;
            private String citycode;
            private String countyname;
            private String provincecode;
            private String realname;
            private String provincename;

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getCountyname() {
                return countyname;
            }

            public void setCountyname(String countyname) {
                this.countyname = countyname;
            }

            public String getProvincename() {
                return provincename;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            public String getProvincecode() {
                return provincecode;
            }

            public void setProvincecode(String provincecode) {
                this.provincecode = provincecode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
