// Compile-only stand-in for DBFlow's BaseProperty (a type only).
package com.raizlabs.android.dbflow.sql.language.property;

public class BaseProperty implements IProperty {
}
