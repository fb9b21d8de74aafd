// Compile-only stand-in for DBFlow's @Migration: marks dao/migration/Migration_2_User; nothing reads it.
package com.raizlabs.android.dbflow.annotation;

public @interface Migration {
    int version();

    Class<?> database();
}
