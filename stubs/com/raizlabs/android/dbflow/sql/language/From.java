// Compile-only stand-in for DBFlow's From: where(clause) of the count query.
package com.raizlabs.android.dbflow.sql.language;

public class From {
    public Where where(ConditionGroup clause) {
        return new Where();
    }
}
