// Compile-only stand-in for DBFlow's Select: from(table) of the count query.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    public From from(Class<?> table) {
        return new From();
    }
}
