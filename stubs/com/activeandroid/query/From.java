// Stands in for ActiveAndroid's From clause: runs the Select or Delete it was started from on the model's table.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.ModelRows;

import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final boolean mDelete;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /**
     * A Select returns all rows; a Delete removes them and returns null.
     */
    public <T extends Model> List<T> execute() {
        if (mDelete) {
            ActiveAndroid.getDatabase().delete(ModelRows.table(mType), null, null);
            return null;
        }
        return ModelRows.query(mType, null);
    }

    /**
     * The first row of a Select, or null when the table is empty.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = ModelRows.query(mType, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
