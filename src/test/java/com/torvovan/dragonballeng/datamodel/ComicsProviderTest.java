/*
 * Exercises the comics content provider through the application's resolver: insert, query, update
 * and delete on the comics URI, the null, zero or exception results for an unmatched URI, and the
 * copying or replacing of the database file. Each test expects volume 1 to have three rows, and
 * counts rows with a helper that closes its cursor.
 */
package com.torvovan.dragonballeng.datamodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComicsProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Counts the rows that match under the contract's projection; the finally block closes the
     * cursor even when getCount throws.
     */
    private int count(String selection, String... args) {
        Cursor cursor = resolver.query(ComicsContract.CONTENT_URI, ComicsContract.COMICS_PROJECTION, selection, args, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    private static ContentValues page(String link, int volume) {
        ContentValues values = new ContentValues();
        values.put("link", link);
        values.put("volume", volume);
        return values;
    }

    @Test
    public void queriesInsertsUpdatesAndDeletesTheComicsTable() {
        assertEquals(3, count("volume=?", "1"));

        Uri inserted = resolver.insert(ComicsContract.CONTENT_URI, page("assets://a.png", 50));
        // The returned URI is the content URI with the new row id appended as its last segment.
        assertEquals("content://com.torvovan.dragonballeng.comics/" + inserted.getLastPathSegment(), inserted.toString());
        assertEquals(1, count("volume=?", "50"));

        // update returns the number of rows it changed: relinking volume 50 to b.png changes 1
        // row.
        assertEquals(1, resolver.update(ComicsContract.CONTENT_URI, page("assets://b.png", 50), "volume=?", new String[] {"50"}));
        assertEquals(1, count("link=?", "assets://b.png"));
        assertEquals(1, resolver.update(ComicsContract.CONTENT_URI, page("assets://c.png", 51), "volume=?", new String[] {"51"}));
        assertEquals(1, count("volume=?", "51"));

        // The first delete removes 1 row and the repeat removes 0, so delete reports the number of
        // rows it removed.
        assertEquals(1, resolver.delete(ComicsContract.CONTENT_URI, "volume>=?", new String[] {"50"}));
        assertEquals(0, resolver.delete(ComicsContract.CONTENT_URI, "volume>=?", new String[] {"50"}));
        assertEquals(0, count("volume>=?", "50"));
    }

    @Test
    public void anotherUriGetsNullZeroOrAnException() {
        // The extra path segment after the authority keeps this URI from matching the comics URI.
        Uri other = Uri.parse("content://com.torvovan.dragonballeng.comics/other");

        assertNull(resolver.query(other, null, null, null, null));
        assertEquals(0, resolver.update(other, page("assets://a.png", 1), null, null));
        assertEquals(0, resolver.delete(other, null, null));
        assertThrows(SQLException.class, () -> resolver.insert(other, page("assets://a.png", 1)));
        // None of the four calls changed the table: volume 1 still has three rows.
        assertEquals(3, count("volume=?", "1"));
    }

    @Test
    public void theDatabaseIsCopiedWhenMissingAndReplacedWhenItsVersionIsNot1() {
        // The database file does not exist until the first query, which creates it with volume 1's
        // three rows.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("apps.vas");
        assertEquals(false, file.exists());
        assertEquals(3, count("volume=?", "1"));
        assertEquals(true, file.exists());

        // Emptying the table and setting version 2 leaves a stale file, which a new provider
        // instance then opens.
        SQLiteDatabase stale = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        stale.execSQL("DELETE FROM comics");
        stale.setVersion(2);
        stale.close();
        ComicsProvider provider = Robolectric.setupContentProvider(ComicsProvider.class);

        // Three rows for volume 1 again show that the version-2 file was replaced rather than used
        // as it stood.
        assertEquals(3, provider.query(ComicsContract.CONTENT_URI, null, "volume=?", new String[] {"1"}, null).getCount());
    }
}
