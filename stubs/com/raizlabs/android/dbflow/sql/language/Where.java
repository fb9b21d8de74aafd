// Compile-only stand-in for DBFlow's Where: hasData of the count query; there is no DBFlow database here, so it cannot run.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class Where {
    public boolean hasData(DatabaseWrapper wrapper) {
        throw new UnsupportedOperationException("no DBFlow database in this build");
    }
}
