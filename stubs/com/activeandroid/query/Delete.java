// Stands in for ActiveAndroid's Delete query: new Delete().from(Model.class).execute() removes the table's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public Delete() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, true);
    }
}
