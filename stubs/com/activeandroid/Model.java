// Stands in for ActiveAndroid's Model: a row of the subclass's @Table, its @Column fields stored by reflection.
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {
    /** Row id; null until the model is first saved. */
    Long mId = null;

    public Model() {
    }

    /**
     * Inserts the row when it has no id yet, else writes it over the row with its id (inserting
     * it again if that row was deleted).
     */
    public final Long save() {
        String table = ModelRows.table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : ModelRows.columns(getClass())) {
                String column = field.getAnnotation(Column.class).name();
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (mId != null) {
            values.put(ModelRows.ID, mId);
        }
        mId = ActiveAndroid.getDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return mId;
    }

    public final void delete() {
        ActiveAndroid.getDatabase().delete(ModelRows.table(getClass()), ModelRows.ID + "=?",
                new String[]{String.valueOf(mId)});
    }
}
