// Compile-only stand-in for DBFlow's SQLite query entry: the count query in UserTable_Table.exists, which nothing calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    public static Select selectCountOf(IProperty... properties) {
        return new Select();
    }
}
