// Compile-only stand-in for DBFlow's SQLiteType: the column type Migration_2_User adds.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    TEXT
}
