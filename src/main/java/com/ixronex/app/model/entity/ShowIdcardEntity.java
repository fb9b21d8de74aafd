package com.ixronex.app.model.entity;

/**
 * Not parsed: the order screen builds one per ticket holder and sends the list with the order.
 */
public class ShowIdcardEntity {

    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
