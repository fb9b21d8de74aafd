/*
 * Holds six independent string settings, each with a plain getter and setter and each null until
 * set.
 */
package com.ixronex.app.model.entity;

public class ConstantEntity {

    /**
     * Every value here is a String, so numeric-looking entries such as service_tel keep their text
     * form, including any leading zeros.
     */
    private String img_path;
    private String service_tel;
    private String search_key;
    private String layout;
    private String minprogram_idx_commendcategory;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }


    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }


    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getMinprogram_idx_commendcategory() {
        return minprogram_idx_commendcategory;
    }

    public void setMinprogram_idx_commendcategory(String minprogram_idx_commendcategory) {
        this.minprogram_idx_commendcategory = minprogram_idx_commendcategory;
    }

    /**
     * Declared after the accessors above, which changes nothing in Java; it is stored and read the
     * same way as the other fields.
     */
    private String privacy;

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getPrivacy() {
        return privacy;
    }


}
