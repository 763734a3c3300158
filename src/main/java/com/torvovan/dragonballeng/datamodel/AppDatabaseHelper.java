/*
 * Provides a prepackaged SQLite database shipped in the app assets. copyDatabase checks whether a
 * readable version-1 file already exists in the app's databases directory and copies the asset
 * over it if not. openDatabase then opens that file read-write, and getDatabase hands out the
 * handle. copyDatabase has to run before openDatabase, and close releases both the opened handle
 * and the helper's own.
 */
package com.torvovan.dragonballeng.datamodel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AppDatabaseHelper extends SQLiteOpenHelper {

    private static String databasePath = "/data/data/com.torvovan.dragonballeng/databases/";

    private static String databaseName = "apps.vas";
    private SQLiteDatabase database;
    private final Context context;

    public AppDatabaseHelper(Context context) {
        super(context, databaseName, null, 1);
        // databasePath is static and is overwritten by every constructor with the app's data
        // directory plus /databases/, so the fixed default is replaced once any helper exists.
        databasePath = context.getApplicationInfo().dataDir;
        databasePath += "/databases/";
        this.context = context;
    }

    /**
     * Returns true only when the file opens read-only and reports version 1; a file with another
     * version is deleted so that it gets replaced, and a missing or unopenable file yields false.
     */
    private boolean isDatabaseValid() {
        SQLiteDatabase dbCheck = null;
        boolean result = false;
        try {
            dbCheck = SQLiteDatabase.openDatabase(databasePath + databaseName,
                    null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException ignored) {
        } catch (Exception e) {
        }
        if (dbCheck != null) {
            if (dbCheck.getVersion() != 1) {
                context.deleteDatabase(databaseName);
                dbCheck.close();
            } else {
                dbCheck.close();
                result = true;
            }
        }
        return result;
    }

    /**
     * Copy data
     *
     * @throws IOException
     */
    public final void copyDatabase() throws IOException {
        if (!isDatabaseValid()) {
            // getReadableDatabase lets the helper create the databases directory and an empty
            // file, which the asset bytes then overwrite.
            this.getReadableDatabase();

            try {
                // Open your local db as the input stream
                InputStream myInput = context.getAssets().open(databaseName);

                // Path to the just created empty db
                String outFileName = databasePath + databaseName;

                // Open the empty db as the output stream
                OutputStream myOutput = new FileOutputStream(outFileName);
                // transfer bytes from the inputfile to the outputfile
                byte[] buffer = new byte[1024];
                int length;
                // Bytes are copied in 1024-byte chunks until read returns a non-positive count; a
                // 2500-byte asset takes writes of 1024, 1024 and 452.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                // Close the streams
                myOutput.flush();
                myOutput.close();
                myInput.close();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Opens the database for reading and writing
     */
    public final void openDatabase() {
        try {
            String path = databasePath + databaseName;
            database = SQLiteDatabase.openDatabase(path, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
        }
    }

    /**
     * @return <code>{@link #database}</code>
     */
    public final SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
            int newVersion) {
        // On a version increase the database file is deleted; this helper is built with version 1.
        if (newVersion > oldVersion) {
            context.deleteDatabase(databaseName);
        }
    }
}
