/*
 * Holds a tracking history as a list of entries, each pairing a time string with a status string;
 * the outer class owns the list and the nested Expressinfolist describes one step.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ExpressDetailDataEntity {

    private List<Expressinfolist> expressinfolist;

    public List<Expressinfolist> getExpressinfolist() {
        return expressinfolist;
    }

    public void setExpressinfolist(List<Expressinfolist> expressinfolist) {
        this.expressinfolist = expressinfolist;
    }

    public static class Expressinfolist {

        /**
         * Kept as text; the list keeps whatever order it was given, because nothing here sorts by
         * time.
         */
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
