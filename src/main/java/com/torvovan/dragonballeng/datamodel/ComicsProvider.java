/*
 * Serves the comics table of the copied asset database to content resolver callers. onCreate
 * copies the asset file if needed and opens it through AppDatabaseHelper, and query, insert,
 * update and delete all work on that one shared handle. Each operation acts only when the URI
 * equals the contract's content URI exactly; any other URI gets null, zero or an exception.
 */
package com.torvovan.dragonballeng.datamodel;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public class ComicsProvider extends ContentProvider {
    private SQLiteDatabase database;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports 1 when at least one row was deleted and 0 otherwise, not the deleted row count.
        return (uri.equals(ComicsContract.CONTENT_URI) && database.delete("comics",
                selection, selectionArgs) != 0) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        long rowID;
        Log.d("Launcher", "insert:item");
        // The incoming values are copied, and null becomes an empty set.
        ContentValues initValues = (initialValues != null) ? new ContentValues(
                initialValues) : new ContentValues();
        if (uri.equals(ComicsContract.CONTENT_URI)) {
            rowID = this.database.insert("comics", "NULL", initValues);
            if (rowID > 0) {
                // The new row id is appended to the content URI, so row 42 gives the URI followed
                // by /42, and observers of that URI are notified.
                Uri _uri = ContentUris.withAppendedId(ComicsContract.CONTENT_URI, rowID);
                getContext().getContentResolver().notifyChange(_uri, null);
                return _uri;
            }
        }
        throw new SQLException("Failed to insert id into " + uri);
    }

    @Override
    public boolean onCreate() {
        AppDatabaseHelper dbHelper = new AppDatabaseHelper(this.getContext());
        try {
            dbHelper.copyDatabase();
        } catch (IOException e) {
        } catch (Exception e) {
        }
        try {
            dbHelper.openDatabase();
            database = dbHelper.getDatabase();
        } catch (SQLException e) {
        } catch (Exception e) {
        }
        // Returning false when no database opened marks the provider as failed to start.
        return (this.database != null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return uri.equals(ComicsContract.CONTENT_URI) ? this.database
                .query("comics", projection, selection, selectionArgs,
                        null, null, null) : null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        if (uri.equals(ComicsContract.CONTENT_URI)) {
            int rowCount = database.update("comics", values, selection,
                    selectionArgs);
            // When no row matches, the values are inserted as a new row, so update acts as an
            // insert-or-update.
            if (rowCount == 0) {
                database.insert("comics", null, values);
            }
            return 1;
        }
        return 0;
    }

}
