/*
 * Wraps the list of question items; the list is null until set and is returned uncopied.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ProblemListDataEntity {

    private List<ProblemItemEntity> itemlist;

    public List<ProblemItemEntity> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ProblemItemEntity> itemlist) {
        this.itemlist = itemlist;
    }
}
