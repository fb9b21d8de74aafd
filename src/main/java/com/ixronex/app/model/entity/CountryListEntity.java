/*
 * Holds a list of entries, each an id and a name kept as strings; the outer class owns the list
 * and the nested Countylist class describes one entry.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class CountryListEntity {

    private List<Countylist> countylist;

    public List<Countylist> getCountylist() {
        // Returns the stored list itself, not a copy, so changes made by the caller show here;
        // null until set.
        return countylist;
    }

    public void setCountylist(List<Countylist> countylist) {
        this.countylist = countylist;
    }

    public static class Countylist {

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
