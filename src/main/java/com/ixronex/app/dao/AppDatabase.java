/*
 * Declares the DBFlow database name and schema version that migrations are keyed to.
 */
package com.ixronex.app.dao;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME , version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 2;
}
