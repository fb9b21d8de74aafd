// Compile-only stand-in for DBFlow's DatabaseHolder (a type in UserTable_Table's constructor).
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder {
}
