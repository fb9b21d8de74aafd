/*
 * Holds one line of an order: an int sequence number, an item type and description, a float amount
 * and a card number, each with a plain getter and setter.
 */
package com.ixronex.app.model.entity;

/**
 * 功能:订单条目实体
 */
public class OrderBaseItemEntity {
    private int seqno;
    private String itemtype;
    private String itemdesc;
    /**
     * Stored as a float, so 19.9 is kept as the nearest float value. Widened to double, that value
     * is about 19.8999996 rather than 19.9.
     */
    private float amount;
    private String cardno;

    public void setSeqno(int seqno){
        this.seqno = seqno;
    }
    public int getSeqno(){
        return seqno ;
    }
    public void setItemtype(String itemtype){
        this.itemtype = itemtype;
    }
    public String getItemtype(){
        return itemtype ;
    }
    public void setItemdesc(String itemdesc){
        this.itemdesc = itemdesc;
    }
    public String getItemdesc(){
        return itemdesc ;
    }
    public void setAmount(float amount){
        this.amount = amount;
    }
    public float getAmount(){
        return amount ;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

}
