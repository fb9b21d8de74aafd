// Compile-only stand-in for DBFlow's Condition (what Property.eq gives ConditionGroup.and; a type only).
package com.raizlabs.android.dbflow.sql.language;

public class Condition {
}
