/*
 * DBFlow migration for AppDatabase version 2 that alters the existing UserTable by queuing one
 * added column named haspaypass. The column name is read from the generated property rather than
 * typed by hand, so the migration and the adapter's SQL use the same name.
 */
package com.ixronex.app.dao.migration;

import com.ixronex.app.dao.AppDatabase;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.dao.table.UserTable_Table;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

@Migration(version = 2, database = AppDatabase.class)
public class Migration_2_User extends AlterTableMigration<UserTable> {
    public Migration_2_User(Class<UserTable> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, UserTable_Table.haspaypass.getNameAlias().name());
    }
}
