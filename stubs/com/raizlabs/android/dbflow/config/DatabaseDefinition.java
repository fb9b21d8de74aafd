// Compile-only stand-in for DBFlow's DatabaseDefinition (a type in UserTable_Table's constructor).
package com.raizlabs.android.dbflow.config;

public class DatabaseDefinition {
}
