// Stands in for ActiveAndroid's Update query: new Update(Model.class).set("col=?", value).execute().
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> table) {
        mType = table;
    }

    /**
     * @param set  the SET clause with ? placeholders, e.g. "mobile=?"
     * @param args the values bound to the placeholders
     */
    public Set set(String set, Object... args) {
        return new Set(mType, set, args);
    }
}
