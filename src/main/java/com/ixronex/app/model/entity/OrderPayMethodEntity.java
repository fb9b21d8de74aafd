/*
 * Holds the available pay methods in two lists, outer and inner, each made of PayDesc pairs of a
 * paymethod string and a desc string. Paymethod and PayDesc are non-static inner classes nested
 * two levels deep, so building a PayDesc directly needs a Paymethod, which in turn needs an
 * OrderPayMethodEntity.
 */
package com.ixronex.app.model.entity;

import java.util.List;

/**
 * 功能：订单支付方式实体
 */
public class OrderPayMethodEntity {

    private Paymethod paymethod;
    public void setPaymethod(Paymethod paymethod){
        this.paymethod = paymethod;
    }
    public Paymethod getPaymethod(){
        return paymethod ;
    }

    public class Paymethod{
        /**
         * outer and inner are separate lists; nothing here stops the same paymethod string from
         * appearing in both.
         */
        private List<PayDesc> outer;
        private List<PayDesc> inner;
        public void setOuter(List<PayDesc> outer){
            this.outer = outer;
        }
        public List<PayDesc> getOuter(){
            return outer ;
        }
        public void setInner(List<PayDesc> inner){
            this.inner = inner;
        }
        public List<PayDesc> getInner(){
            return inner ;
        }
        public class PayDesc{
            /**
             * Shares its name with the enclosing entity's paymethod field but is a String here.
             * Inside PayDesc, this.paymethod always means this String.
             */
            private String paymethod;
            private String desc;
            public void setDesc(String desc){
                this.desc = desc;
            }
            public String getDesc(){
                return desc ;
            }
            public void setPaymethod(String paymethod){
                this.paymethod = paymethod;
            }
            public String getPaymethod(){
                return paymethod ;
            }
        }
    }
}
