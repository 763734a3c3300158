/*
 * Reads the comic page links for one volume through the content resolver, which routes the query
 * to the comics provider by its URI.
 */
package com.torvovan.dragonballeng.datamodel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ComicsDataModel {

    public static final Uri comicsUri = ComicsContract.CONTENT_URI;

    public static List loadLinksByVolume(int volume, Context context) {
        List data = new ArrayList();
        Cursor cursor = null;
        try {
            // The volume is bound as a string argument to the volume=? selection, so volume 3
            // becomes "3".
            cursor = context.getContentResolver().query(comicsUri, ComicsContract.COMICS_PROJECTION, "volume=?",
                    new String[] {
                            volume + ""
                    }, null);
            while (cursor.moveToNext()) {
                data.add(cursor.getString(cursor
                        .getColumnIndex("link")));
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, is logged, and the links gathered so far are
            // returned, which may be an empty list.
            Log.e("ComicsDataModel:loadLinksByVolume",
                    "Load item list failed " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }
}
