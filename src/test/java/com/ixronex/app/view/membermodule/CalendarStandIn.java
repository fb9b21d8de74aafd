/*
 * Keeps the calendar and event rows that the app inserts through a content resolver in two public
 * lists, so a test can read what was written. Every query gets back one _id column numbered from 1
 * up to the number of calendars. Insert picks its list by the URI path and returns the URI with
 * that list's new size as the id. Delete and update change nothing and report zero rows.
 */
package com.ixronex.app.view.membermodule;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's calendar provider (com.android.calendar): keeps the calendars,
 * events and reminders inserted, and lists the calendars with their _id.
 */
public class CalendarStandIn extends ContentProvider {

    public final List<ContentValues> calendars = new ArrayList<>();
    public final List<ContentValues> events = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort are ignored: with two calendars stored, the cursor holds
        // the rows _id 1 and 2.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (int i = 0; i < calendars.size(); i++) {
            cursor.addRow(new Object[]{i + 1});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any path that starts with neither /calendars nor /events goes into a throwaway list, so
        // the values are dropped and the id returned is 1.
        List<ContentValues> table = uri.getPath().startsWith("/calendars") ? calendars
                : uri.getPath().startsWith("/events") ? events : new ArrayList<>();
        table.add(values);
        // The id is the list's size after the add, so the third calendar insert returns
        // .../calendars/3, the same _id that query gives that row.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
