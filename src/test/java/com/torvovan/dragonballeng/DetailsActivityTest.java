/*
 * Drives the reader screen under Robolectric, opening it as a user does, by tapping a row on the
 * home screen, and checks page order and titles, the page kept for each volume, the first-page and
 * go-to-page menu actions, the offline text on a failed page load and the emptying of the faded-in
 * list on back. Views that the image loader fills are checked only after AppTest's waitUntil has
 * idled the looper past the loader's threads.
 */
package com.torvovan.dragonballeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DetailsActivityTest extends AppTest {

    /** The reader, started by tapping the row of the given position on the home screen. */
    private static ActivityController<DetailsActivity> openVolume(int position) {
        // The tap's intent carries the volume index extra, so the reader is built from the same
        // intent that the home screen sends.
        return Robolectric.buildActivity(DetailsActivity.class, tapVolume(startHome().get(), position)).setup();
    }

    /**
     * Pages carry their boxed position as tag, so this returns null when no view holds that tag.
     */
    private static View page(DetailsActivity details, int position) {
        return details.pager.findViewWithTag(Integer.valueOf(position));
    }

    @Test
    public void readsTheTappedVolumesPagesInOrder() throws Exception {
        // Position 1 is the second volume, so its pages sit under pages/2/: folders count from 1
        // while list positions count from 0.
        DetailsActivity details = openVolume(1).get();

        assertEquals(Arrays.asList("assets://pages/2/1.png", "assets://pages/2/2.png",
                "assets://pages/2/3.png", "assets://pages/2/4.png"), details.volumes);
        // Titles are one-based page over page count: position 0 gives 1 / 4 and position 3 gives 4
        // / 4.
        assertEquals("1 / 4", details.pager.getAdapter().getPageTitle(0));
        assertEquals("4 / 4", details.pager.getAdapter().getPageTitle(3));
        View first = page(details, 0);
        // The loading view going GONE shows that the loader's callback ran, so the drawable check
        // after it does not depend on thread timing.
        waitUntil(() -> first.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertTrue(((ImageView) first.findViewById(R.id.image)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void remembersThePageOfEachVolume() {
        ActivityController<DetailsActivity> controller = openVolume(1);
        controller.get().pager.setCurrentItem(2);
        controller.pause().resume();
        assertEquals(2, controller.get().pager.getCurrentItem());
        controller.pause().stop().destroy();

        // A new reader built from the same intent after destroy still opens at page 2, so the
        // position outlives the activity instance.
        Intent sameVolume = controller.getIntent();
        assertEquals(2, Robolectric.buildActivity(DetailsActivity.class, sameVolume).setup().get().pager.getCurrentItem());
        // Position 3 was never read, so it opens at page 0.
        assertEquals(0, openVolume(3).get().pager.getCurrentItem());
    }

    @Test
    public void menuGoesToTheFirstPage() {
        DetailsActivity details = openVolume(1).get();
        details.pager.setCurrentItem(3);

        shadowOf(details).clickMenuItem(R.id.menu_go_first);

        assertEquals(0, details.pager.getCurrentItem());
    }

    /**
     * Rejected input leaves the dialog open, so one dialog can take several typed values in a row.
     */
    private static void typeAndPressOk(Dialog dialog, String typed) {
        ((EditText) dialog.findViewById(R.id.content)).setText(typed);
        dialog.findViewById(R.id.OK).performClick();
    }

    @Test
    public void goToPageChecksTheTypedNumber() {
        DetailsActivity details = openVolume(1).get();
        shadowOf(details).clickMenuItem(R.id.menu_go_to);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Last page: 4", ((TextView) dialog.findViewById(R.id.hint)).getText().toString());

        // Empty text and text with a non-digit both get the digit error, and the dialog stays
        // open.
        for (String typed : new String[] {"", "2a"}) {
            typeAndPressOk(dialog, typed);
            assertEquals(details.getString(R.string.error_digit), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // 0 and 5 lie outside 1..4 for this four-page volume, and 12345678901 exceeds the int
        // maximum of 2147483647, yet each gets the range error, not the digit error.
        for (String typed : new String[] {"0", "5", "12345678901"}) {
            typeAndPressOk(dialog, typed);
            assertEquals(details.getString(R.string.error_range), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // Page 4 is one-based, so the pager moves to position 3 and the dialog closes.
        typeAndPressOk(dialog, "4");
        assertEquals(3, details.pager.getCurrentItem());
        assertFalse(dialog.isShowing());

        shadowOf(details).clickMenuItem(R.id.menu_go_to);
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the reader on position 3.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, details.pager.getCurrentItem());
    }

    @Test
    public void aPageThatFailsToLoadShowsTheOfflineText() throws Exception {
        // Adds volume 43 with a single page whose image the test expects to fail to load.
        ContentValues row = new ContentValues();
        row.put("link", "assets://pages/missing.png");
        row.put("volume", 43);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://com.torvovan.dragonballeng.comics"), row);
        // Index 42 is the zero-based position of volume 43, one past the home screen's 42 rows, so
        // only this intent reaches the inserted volume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("com.torvovan.comics.constant.VOLUME_INDEX", 42);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();

        View spinner = page(details, 0).findViewById(R.id.loading);
        // The spinner hides once the load has ended; only then is the latest toast checked for the
        // offline text.
        waitUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backEmptiesTheFadedInListAndLeaves() throws Exception {
        HomeActivity home = startHome().get();
        // Waits until at least one cover has faded in, so the empty list after back shows that
        // back cleared it and not that it never filled.
        waitUntil(() -> !FadeInOnceListener.loadedUris.isEmpty());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tapVolume(home, 0)).setup().get();

        details.onBackPressed();

        assertTrue(FadeInOnceListener.loadedUris.isEmpty());
        assertTrue(details.isFinishing());
    }
}
