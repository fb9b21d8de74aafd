// Compile-only stand-in for DBFlow's QueryBuilder: only the column-name quoting UserTable_Table calls.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /**
     * Wraps the name in backticks unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
