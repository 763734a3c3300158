/*
 * Checks the home screen under Robolectric: the volume rows with their covers and reading marker,
 * storing the tapped volume and opening the reader, the options menus of both screens, the About
 * dialog's contact and store actions, and the timed hint and the ad banner. Most row checks build
 * rows straight from the list adapter. The loaded cover and the marker after a resume are read
 * from the laid-out children instead, since only those hold what the loader drew and what the
 * resume redrew.
 */
package com.torvovan.dragonballeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeActivityTest extends AppTest {

    /**
     * Passes no view to recycle, so the adapter builds a fresh row from its current data, whether
     * or not the row is on screen.
     */
    private static View row(HomeActivity home, int position) {
        ListView list = (ListView) home.findViewById(android.R.id.list);
        return list.getAdapter().getView(position, null, list);
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    @Test
    public void listsFortyTwoVolumesWithCoversAndTheReadingMarker() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        ListView list = (ListView) home.findViewById(android.R.id.list);

        // 42 rows; names count from 1 while positions count from 0, so position 41 holds Volume
        // 42.
        assertEquals(42, list.getAdapter().getCount());
        assertEquals("Dragonball - Volume 1", text(row(home, 0), R.id.name));
        assertEquals("Dragonball - Volume 42", text(row(home, 41), R.id.name));
        // With nothing stored yet, position 0 carries the Reading marker and other rows, such as
        // position 5, show empty text.
        assertEquals("Reading", text(row(home, 0), R.id.reading));
        assertEquals("", text(row(home, 5), R.id.reading));

        // Waits until the first cover's URI enters the faded-in set, then reads the laid-out
        // child, which holds the drawable that the loader set.
        waitUntil(() -> FadeInOnceListener.loadedUris.contains("assets://covers/1.png"));
        View shown = list.getChildAt(0);
        assertTrue(((android.widget.ImageView) shown.findViewById(R.id.avatar)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);

        // Tapping position 2 stores it. After pause, resume and an idle of the main looper, the
        // marker has moved from child 0 to child 2.
        tapVolume(home, 2);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(list.getChildAt(0), R.id.reading));
        assertEquals("Reading", text(list.getChildAt(2), R.id.reading));
    }

    @Test
    public void tappingAVolumeStoresItAndOpensTheReader() {
        HomeActivity home = startHome().get();

        Intent started = tapVolume(home, 3);

        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        // The -1 defaults make a missing value fail the check instead of passing as 0.
        assertEquals(3, started.getIntExtra("com.torvovan.comics.constant.VOLUME_INDEX", -1));
        // The same index is also kept in the activity's private preferences under
        // CURRENT_READING_VOLUME.
        assertEquals(3, home.getPreferences(Context.MODE_PRIVATE).getInt("CURRENT_READING_VOLUME", -1));
    }

    @Test
    public void homeMenuHoldsAboutAloneAndTheReaderKeepsAllThree() {
        HomeActivity home = startHome().get();
        // The menu is built and prepared by hand, as the framework would do. Afterwards the home
        // menu holds one item, About.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onPrepareOptionsMenu(menu);
        assertEquals(1, menu.size());
        assertEquals(R.id.menu_about, menu.getItem(0).getItemId());

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tapVolume(home, 0)).setup().get();
        RoboMenu readerMenu = new RoboMenu(details);
        details.onCreateOptionsMenu(readerMenu);
        details.onPrepareOptionsMenu(readerMenu);
        // The reader, built from a tap on row 0, ends with three items after the same two calls.
        assertEquals(3, readerMenu.size());
    }

    @Test
    public void aboutDialogContactsSupportAndOpensTheStore() {
        HomeActivity home = startHome().get();

        shadowOf(home).clickMenuItem(R.id.menu_about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // The contact link wraps a send intent in a chooser, so the mail intent is read from the
        // chooser's EXTRA_INTENT extra.
        about.findViewById(R.id.tv_contact_us).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@comics.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Comic Reader", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        about.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling the main looper lets the dialog's click handling run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The neutral button opens this package's page in the store.
        assertEquals("market://details?id=com.torvovan.dragonballeng", rate.getDataString());

        shadowOf(home).clickMenuItem(R.id.menu_about);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button searches the store by the publisher name string.
        assertEquals("market://search?q=pub:Comics Example", shadowOf(home).getNextStartedActivity().getDataString());

        shadowOf(home).clickMenuItem(R.id.menu_about);
        about = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button only dismisses the dialog: no activity is started.
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, tapVolume(home, 0)).setup().get();
        // The reader's own menu shows the same About dialog.
        shadowOf(details).clickMenuItem(R.id.menu_about);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void hintHidesAfterTheDelayAndTheBannerComesAndGoesWithTheScreen() {
        ActivityController<HomeActivity> controller = startHome();
        HomeActivity home = controller.get();
        AdView banner = (AdView) home.findViewById(R.id.adView);
        // The banner reads Ad only after loadAd has run, so this shows that setup asked for an ad.
        assertEquals("Ad", banner.getText().toString());

        View hint = home.findViewById(R.id.hint);
        // Visible at 2000 ms and gone by 3000 ms, so the hint hides at some delay greater than
        // 2000 ms and at most 3000 ms after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, hint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, hint.getVisibility());

        // Destroying the screen destroys the banner, which hides it.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
