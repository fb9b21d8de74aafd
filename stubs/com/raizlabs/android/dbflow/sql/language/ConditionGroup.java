// Compile-only stand-in for DBFlow's ConditionGroup: the builder calls UserTable_Table makes.
package com.raizlabs.android.dbflow.sql.language;

public class ConditionGroup {
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(Condition condition) {
        return this;
    }
}
