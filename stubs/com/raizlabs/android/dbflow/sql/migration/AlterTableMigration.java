// Compile-only stand-in for DBFlow's AlterTableMigration, the base of Migration_2_User; it never runs here.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;

public class AlterTableMigration<T> {
    public AlterTableMigration(Class<T> table) {
    }

    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        return this;
    }
}
