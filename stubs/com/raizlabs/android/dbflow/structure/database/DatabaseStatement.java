// Compile-only stand-in for DBFlow's DatabaseStatement: the binds UserTable_Table makes.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindString(int index, String value);

    void bindNull(int index);

    void bindLong(int index, long value);
}
