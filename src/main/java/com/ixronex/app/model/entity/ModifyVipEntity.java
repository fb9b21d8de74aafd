/*
 * Holds one useamount value kept as text, so any arithmetic on it needs parsing by the caller.
 */
package com.ixronex.app.model.entity;

public class ModifyVipEntity {

    private String useamount;

    public String getUseamount() {
        return useamount;
    }

    public void setUseamount(String useamount) {
        this.useamount = useamount;
    }

}
