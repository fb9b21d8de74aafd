// Compile-only stand-in for DBFlow's NameAlias: a column's name.
package com.raizlabs.android.dbflow.sql.language;

public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
