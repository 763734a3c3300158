package com.torvovan.dragonballeng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** What the app's screen tests share: starting screens as the app starts them, and waiting on the image loader. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The image loader and the faded-in list are static: each test starts with them fresh. */
    @After
    public void resetStatics() {
        ImageLoader.getInstance().destroy();
        FadeInOnceListener.loadedUris.clear();
    }

    /** Idles the main looper until the image loader's threads have made the condition true, for at most 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of 20 ms make the 10 s limit. The condition is checked before each sleep, so
        // one that is already true returns at once.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Robolectric runs what other threads post to the main looper only when the looper is
            // idled. Without this, loader results would never reach the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition is still false after the last try, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    /** The home screen, started from the intent that the splash screen starts. */
    static ActivityController<HomeActivity> startHome() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The home screen gets exactly the intent the splash screen builds, with its extras and
        // flags.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Taps the row of the given position and returns the intent that it starts. */
    static Intent tapVolume(HomeActivity home, int position) {
        ListView list = (ListView) home.findViewById(android.R.id.list);
        // A fresh row view is built, so rows off screen can be tapped too. The position doubles as
        // the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(home).getNextStartedActivity();
    }
}
