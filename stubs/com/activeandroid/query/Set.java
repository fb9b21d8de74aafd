// Stands in for ActiveAndroid's Set clause: runs UPDATE on every row of the model's table with the values bound as parameters.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.ModelRows;

public final class Set {
    private final Class<? extends Model> mType;
    private final String mSet;
    private final Object[] mArgs;

    Set(Class<? extends Model> type, String set, Object[] args) {
        mType = type;
        mSet = set;
        mArgs = args;
    }

    public void execute() {
        ActiveAndroid.getDatabase().execSQL("UPDATE " + ModelRows.table(mType) + " SET " + mSet, mArgs);
    }
}
