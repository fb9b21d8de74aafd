// Compile-only stand-in for DBFlow's IProperty (a type only).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
