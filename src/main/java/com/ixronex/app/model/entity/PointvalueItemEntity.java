/*
 * Declares an outer type with no fields of its own and a nested Pointvalue record for one points
 * entry: when it was added, its type text and the amount, all three held as strings.
 */
package com.ixronex.app.model.entity;

public class PointvalueItemEntity {


    public static class Pointvalue {

        private String addtime;
        private String typeinfo;
        private String pointvalue;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getTypeinfo() {
            return typeinfo;
        }

        public void setTypeinfo(String typeinfo) {
            this.typeinfo = typeinfo;
        }

        public String getPointvalue() {
            return pointvalue;
        }

        public void setPointvalue(String pointvalue) {
            this.pointvalue = pointvalue;
        }
    }
}
