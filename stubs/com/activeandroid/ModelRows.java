// Part of the ActiveAndroid stand-in: maps Model classes to tables and rows through their @Table/@Column annotations.
package com.activeandroid;

import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ModelRows {
    /** Row id column that every model table has. */
    static final String ID = "Id";

    private static final java.util.Set<Class<?>> sCreated = new HashSet<>();

    private ModelRows() {
    }

    static synchronized void forgetTables() {
        sCreated.clear();
    }

    /**
     * Quoted table name of the model class; creates the table the first time the class is used.
     */
    public static synchronized String table(Class<? extends Model> type) {
        String table = "\"" + type.getAnnotation(Table.class).name() + "\"";
        if (sCreated.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                // The app's models declare String and boolean fields: booleans are stored as 0/1.
                boolean flag = field.getType() == boolean.class || field.getType() == Boolean.class;
                sql.append(", \"").append(field.getAnnotation(Column.class).name()).append("\" ")
                        .append(flag ? "INTEGER" : "TEXT");
            }
            ActiveAndroid.getDatabase().execSQL(sql.append(")").toString());
        }
        return table;
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Rows of the model's table in id order, as models; limit is null for all rows.
     */
    public static <T extends Model> List<T> query(Class<? extends Model> type, String limit) {
        Cursor cursor = ActiveAndroid.getDatabase().query(table(type), null, null, null, null, null, ID, limit);
        List<T> models = new ArrayList<>();
        try {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T model = (T) type.newInstance();
                model.mId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    if (index == -1 || cursor.isNull(index)) {
                        continue;
                    }
                    if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        field.set(model, cursor.getLong(index) != 0);
                    } else {
                        field.set(model, cursor.getString(index));
                    }
                }
                models.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return models;
    }
}
