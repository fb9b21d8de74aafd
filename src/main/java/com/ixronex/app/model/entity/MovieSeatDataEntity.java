/*
 * Holds the data for one seat-selection screen. An Opidetail block carries counts, a purchase
 * limit and the pixel and row/column bounds of the seat map. A list of Seatlist entries gives each
 * seat's pixel position, row, column, status, area and SeatPriceExt price record. Seatlist
 * implements Comparable, so a list of seats sorts top to bottom, then left to right, by pixel
 * offset. All types here are Serializable. Opidetail and Seatlist are inner classes that each keep
 * a reference to their enclosing MovieSeatDataEntity, while SeatPriceExt is static and stands
 * alone.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;
import java.util.List;

//电影选座
public class MovieSeatDataEntity implements Serializable {
    /**
     * Null until setOpidetail is called, so callers that read the seat-map bounds must check it
     * first.
     */
    private Opidetail opidetail;
    private List<Seatlist> seatlist;

    public Opidetail getOpidetail() {
        return this.opidetail;
    }

    public void setOpidetail(Opidetail opidetail) {
        this.opidetail = opidetail;
    }

    public List<Seatlist> getSeatlist() {
        return this.seatlist;
    }

    public void setSeatlist(List<Seatlist> seatlist) {
        this.seatlist = seatlist;
    }

    /**
     * Serializing an Opidetail on its own also writes its enclosing MovieSeatDataEntity, because a
     * non-static inner class keeps a hidden reference to it.
     */
    public class Opidetail implements Serializable {
        private String opiid;
        /**
         * soldcount and seatcount are independent ints, and nothing keeps soldcount at or below
         * seatcount. A caller subtracting them, for example 120 - 95 = 25, has no guard here
         * against a negative result.
         */
        private int soldcount;
        private int seatcount;
        private boolean regular;
        /**
         * Only stored; no code here enforces this limit on seat selections.
         */
        private int maxcanbuy;
        /**
         * The min/max pairs for top and left pixels, rows and columns are set separately and never
         * checked against each other, so min <= max holds only if the setter calls keep it.
         */
        private int maxtoppx;
        private int mintoppx;
        private int maxleftpx;
        private int minleftpx;
        private int maxrow;
        private int minrow;
        private int maxcolumn;
        private int mincolumn;
        private String otherinfo;
        private String notice;
        private String tip_message;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTip_message() {
            return tip_message;
        }

        public void setTip_message(String tip_message) {
            this.tip_message = tip_message;
        }

        public String getOtherinfo() {
            return this.otherinfo;
        }

        public void setOtherinfo(String otherinfo) {
            this.otherinfo = otherinfo;
        }


        public String getOpiid() {
            return this.opiid;
        }

        public void setOpiid(String opiid) {
            this.opiid = opiid;
        }


        public int getSoldcount() {
            return this.soldcount;
        }

        public void setSoldcount(int soldcount) {
            this.soldcount = soldcount;
        }


        public int getSeatcount() {
            return this.seatcount;
        }

        public void setSeatcount(int seatcount) {
            this.seatcount = seatcount;
        }


        public boolean isRegular() {
            return this.regular;
        }

        public void setRegular(boolean regular) {
            this.regular = regular;
        }


        public int getMaxcanbuy() {
            return this.maxcanbuy;
        }

        public void setMaxcanbuy(int maxcanbuy) {
            this.maxcanbuy = maxcanbuy;
        }


        public int getMaxtoppx() {
            return this.maxtoppx;
        }

        public void setMaxtoppx(int maxtoppx) {
            this.maxtoppx = maxtoppx;
        }


        public int getMintoppx() {
            return this.mintoppx;
        }

        public void setMintoppx(int mintoppx) {
            this.mintoppx = mintoppx;
        }


        public int getMaxleftpx() {
            return this.maxleftpx;
        }

        public void setMaxleftpx(int maxleftpx) {
            this.maxleftpx = maxleftpx;
        }


        public int getMinleftpx() {
            return this.minleftpx;
        }

        public void setMinleftpx(int minleftpx) {
            this.minleftpx = minleftpx;
        }


        public int getMaxrow() {
            return this.maxrow;
        }

        public void setMaxrow(int maxrow) {
            this.maxrow = maxrow;
        }


        public int getMinrow() {
            return this.minrow;
        }

        public void setMinrow(int minrow) {
            this.minrow = minrow;
        }


        public int getMaxcolumn() {
            return this.maxcolumn;
        }

        public void setMaxcolumn(int maxcolumn) {
            this.maxcolumn = maxcolumn;
        }


        public int getMincolumn() {
            return this.mincolumn;
        }

        public void setMincolumn(int mincolumn) {
            this.mincolumn = mincolumn;
        }

    }


    /**
     * Static nested class, so a SeatPriceExt can be created and serialized without a
     * MovieSeatDataEntity. price and serviceFee are text, so any total needs parsing.
     */
    public static class SeatPriceExt implements Serializable {

        /**
         * Stored as given; nothing here ties index to the seat's position in seatlist.
         */
        private int index;
        private String area;
        private String price;
        private String serviceFee;

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return this.index;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return this.area;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return this.price;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getServiceFee() {
            return this.serviceFee;
        }

    }

    /**
     * Inner class, so constructing a Seatlist needs an enclosing MovieSeatDataEntity, and
     * serializing one carries that enclosing object with it.
     */
    public class Seatlist implements Comparable<Seatlist>, Serializable {
        private String opiid;
        private String name;
        /**
         * status and flag are plain ints, with no constants or checks in this class.
         */
        private int status;
        private int toppx;
        private int flag;
        private String rowname;
        private int row;
        private String seatid;
        private int column;
        private int leftpx;
        private String area;
        /**
         * Null unless setPriceExt is called, so callers must check it before reading price or
         * serviceFee.
         */
        private SeatPriceExt priceExt;

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return this.area;
        }

        public void setPriceExt(SeatPriceExt priceExt) {
            this.priceExt = priceExt;
        }

        public SeatPriceExt getPriceExt() {
            return this.priceExt;
        }

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public String getRowname() {
            return this.rowname;
        }

        public void setRowname(String rowname) {
            this.rowname = rowname;
        }


        public String getSeatid() {
            return this.seatid;
        }

        public void setSeatid(String seatid) {
            this.seatid = seatid;
        }


        public int getFlag() {
            return this.flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }


        public String getOpiid() {
            return this.opiid;
        }

        public void setOpiid(String opiid) {
            this.opiid = opiid;
        }


        public String getName() {
            return this.name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getToppx() {
            return this.toppx;
        }

        public void setToppx(int toppx) {
            this.toppx = toppx;
        }


        public int getLeftpx() {
            return this.leftpx;
        }

        public void setLeftpx(int leftpx) {
            this.leftpx = leftpx;
        }


        public int getColumn() {
            return this.column;
        }

        public void setColumn(int column) {
            this.column = column;
        }


        public int getRow() {
            return this.row;
        }

        public void setRow(int row) {
            this.row = row;
        }


        /**
         * Orders seats by toppx, then by leftpx, both ascending. For example, seats at (toppx 40,
         * leftpx 100) and (40, 60) tie on toppx, so the result is 100 - 60 = 40 and the first
         * sorts after the second; a seat at toppx 20 sorts before both. Two seats at the same
         * pixel position compare as 0, so a sorted set keeps only one of them. Results come from
         * int subtraction, so the ordering holds only while the differences fit in an int.
         */
        @Override
        public int compareTo(Seatlist o) {
            if (this.toppx - o.toppx == 0) {
                return this.leftpx - o.leftpx;
            } else {
                // The rows differ, so the sign of the top-pixel difference alone decides the
                // order.
                return this.toppx - o.toppx;
            }
        }

    }


}
