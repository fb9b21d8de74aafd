package com.ixronex.app.entity;

/**
 * The big cell kind of BaseCellEntity; the list adapters tell the two apart with instanceof.
 */
public class BigCellEntity extends BaseCellEntity {

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
