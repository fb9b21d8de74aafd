// Compile-only stand-in for DBFlow's DatabaseWrapper (a type only).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {
}
