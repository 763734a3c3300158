/*
 * Checks that the splash screen lets at least 1500 ms of uptime pass during its setup, then
 * finishes and starts the home screen.
 */
package com.torvovan.dragonballeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashWaitsThenFinishesAndOpensHome() {
        long start = android.os.SystemClock.uptimeMillis();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);

        // Uptime is read around setup alone, so the wait must happen within it.
        assertTrue(android.os.SystemClock.uptimeMillis() - start >= 1500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next intent names the home screen class.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
