// Compile-only stand-in for DBFlow's @Database: the app's dao/AppDatabase declares the database with it; nothing reads it.
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();

    int version();
}
