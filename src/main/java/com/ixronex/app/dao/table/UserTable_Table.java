/*
 * DBFlow model adapter that maps the seven fields of UserTable to the seven columns of the
 * UserTable table. Writes go out either as ContentValues or as a statement whose placeholders are
 * filled by position. Those positions must match the column order of the insert SQL and of
 * ALL_COLUMN_PROPERTIES. Reads copy cursor columns back into a model. A column that is missing or
 * NULL becomes a null string, or false for haspaypass. Only id identifies a row, for existence
 * checks and the primary key clause.
 */
package com.ixronex.app.dao.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class UserTable_Table extends ModelAdapter<UserTable> {
  /**
   * Typed column handles used to build queries; id is the primary key in getCreationQuery.
   */
  public static final Property<String> id = new Property<String>(UserTable.class, "id");

  public static final Property<String> auth_code = new Property<String>(UserTable.class, "auth_code");

  public static final Property<String> mobile = new Property<String>(UserTable.class, "mobile");

  public static final Property<String> loginType = new Property<String>(UserTable.class, "loginType");

  public static final Property<String> appkey = new Property<String>(UserTable.class, "appkey");

  public static final Property<String> content = new Property<String>(UserTable.class, "content");

  /**
   * Typed Boolean in queries, but stored as an INTEGER of 1 or 0 by the bind methods.
   */
  public static final Property<Boolean> haspaypass = new Property<Boolean>(UserTable.class, "haspaypass");

  /**
   * Same order as the insert SQL and the bind indices, from id at position 1 to haspaypass at
   * position 7.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,auth_code,mobile,loginType,appkey,content,haspaypass};

  public UserTable_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserTable> getModelClass() {
    return UserTable.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks already applied, matching the quoting in the SQL strings below.
    return "`UserTable`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Wraps a bare name in backticks so that "mobile" and "`mobile`" both become "`mobile`" and
    // return the mobile property. Matching stays case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`auth_code`": {
        return auth_code;
      }
      case "`mobile`": {
        return mobile;
      }
      case "`loginType`": {
        return loginType;
      }
      case "`appkey`": {
        return appkey;
      }
      case "`content`": {
        return content;
      }
      case "`haspaypass`": {
        return haspaypass;
      }
      default: {
        // Reached for any name outside the seven columns, for example "Mobile" or a column from
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserTable model) {
    // String fields go in unchanged, so a null field stores SQL NULL in that column.
    values.put("id", model.id != null ? model.id : null);
    values.put("auth_code", model.auth_code != null ? model.auth_code : null);
    values.put("mobile", model.mobile != null ? model.mobile : null);
    values.put("loginType", model.loginType != null ? model.loginType : null);
    values.put("appkey", model.appkey != null ? model.appkey : null);
    values.put("content", model.content != null ? model.content : null);
    // haspaypass is never written as NULL: true stores 1 and false stores 0.
    values.put("haspaypass", model.haspaypass ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserTable model) {
    // Updates write the same seven columns as inserts, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, UserTable model, int start) {
    if (model.id != null) {
      sqLiteStatement.bindString(start + 1, model.id);
    } else {
      // A null field binds SQL NULL rather than being skipped, so later indices do not shift.
      sqLiteStatement.bindNull(start + 1);
    }
    if (model.auth_code != null) {
      sqLiteStatement.bindString(start + 2, model.auth_code);
    } else {
      sqLiteStatement.bindNull(start + 2);
    }
    if (model.mobile != null) {
      sqLiteStatement.bindString(start + 3, model.mobile);
    } else {
      sqLiteStatement.bindNull(start + 3);
    }
    if (model.loginType != null) {
      sqLiteStatement.bindString(start + 4, model.loginType);
    } else {
      sqLiteStatement.bindNull(start + 4);
    }
    if (model.appkey != null) {
      sqLiteStatement.bindString(start + 5, model.appkey);
    } else {
      sqLiteStatement.bindNull(start + 5);
    }
    if (model.content != null) {
      sqLiteStatement.bindString(start + 6, model.content);
    } else {
      sqLiteStatement.bindNull(start + 6);
    }
    sqLiteStatement.bindLong(start + 7, model.haspaypass ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, UserTable model) {
    // Passing start 0 makes binding begin at the first placeholder.
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column list order here must stay in step with the indices used in bindToInsertStatement.
    return "INSERT INTO `UserTable`(`id`,`auth_code`,`mobile`,`loginType`,`appkey`,`content`,`haspaypass`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to the insert query, so bindToStatement can fill either with the same seven
    // values.
    return "INSERT INTO `UserTable`(`id`,`auth_code`,`mobile`,`loginType`,`appkey`,`content`,`haspaypass`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves a table from an older schema unchanged, which is why Migration_2_User
    // is needed to add haspaypass there.
    return "CREATE TABLE IF NOT EXISTS `UserTable`(`id` TEXT,`auth_code` TEXT,`mobile` TEXT,`loginType` TEXT,`appkey` TEXT,`content` TEXT,`haspaypass` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserTable model) {
    // getColumnIndex gives -1 when the cursor lacks the column, for example a query selecting only
    // some columns. In that case the field is reset to null instead of keeping an older value.
    final int order_id = cursor.getColumnIndex("id");
    if(order_id != -1 && !cursor.isNull(order_id)) {
      model.id = cursor.getString(order_id);
    } else {
      model.id = null;
    }
    final int order_auth_code = cursor.getColumnIndex("auth_code");
    if(order_auth_code != -1 && !cursor.isNull(order_auth_code)) {
      model.auth_code = cursor.getString(order_auth_code);
    } else {
      model.auth_code = null;
    }
    final int order_mobile = cursor.getColumnIndex("mobile");
    if(order_mobile != -1 && !cursor.isNull(order_mobile)) {
      model.mobile = cursor.getString(order_mobile);
    } else {
      model.mobile = null;
    }
    final int order_loginType = cursor.getColumnIndex("loginType");
    if(order_loginType != -1 && !cursor.isNull(order_loginType)) {
      model.loginType = cursor.getString(order_loginType);
    } else {
      model.loginType = null;
    }
    final int order_appkey = cursor.getColumnIndex("appkey");
    if(order_appkey != -1 && !cursor.isNull(order_appkey)) {
      model.appkey = cursor.getString(order_appkey);
    } else {
      model.appkey = null;
    }
    final int order_content = cursor.getColumnIndex("content");
    if(order_content != -1 && !cursor.isNull(order_content)) {
      model.content = cursor.getString(order_content);
    } else {
      model.content = null;
    }
    final int order_haspaypass = cursor.getColumnIndex("haspaypass");
    if(order_haspaypass != -1 && !cursor.isNull(order_haspaypass)) {
      // Only a stored 1 reads as true. A 0, or any other integer, reads as false.
      model.haspaypass = cursor.getInt(order_haspaypass) == 1;
    } else {
      // A missing column or a NULL value gives false, the same as a stored 0.
      model.haspaypass = false;
    }
  }

  @Override
  public final boolean exists(UserTable model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by getPrimaryConditionClause, so the result depends only on
    // whether a row with this model's id is present.
    return SQLite.selectCountOf().from(UserTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserTable model) {
    ConditionGroup clause = ConditionGroup.clause();
    // id is the only column in the clause, so rows that differ only in other columns count as the
    // same row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final UserTable newInstance() {
    // A blank model that loadFromCursor can fill field by field.
    return new UserTable();
  }
}
