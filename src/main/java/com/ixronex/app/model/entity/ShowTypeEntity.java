/*
 * Holds a list of show categories, each an id and a name held as text.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ShowTypeEntity {

    /**
     * Null until set. An inner Categorylist can only be created through an enclosing
     * ShowTypeEntity instance, and each one keeps a hidden reference to that instance.
     */
    private List<Categorylist> categorylist;

    public List<Categorylist> getCategorylist() {
        return categorylist;
    }

    public void setCategorylist(List<Categorylist> categorylist) {
        this.categorylist = categorylist;
    }

    /**
     * Inner, not static: the show list screen creates an "all" entry as new ShowTypeEntity().new Categorylist().
     */
    public class Categorylist {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
