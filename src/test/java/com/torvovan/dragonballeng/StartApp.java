package com.torvovan.dragonballeng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as the launcher does and prints the rows that the home screen shows.
 * Left out of the default test run; the README runs it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The screen class is taken from the intent, so whichever activity the manifest launches
        // is the one started.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, as the launcher gets it from the
        // manifest.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Activity home = start(shadowOf(splash).getNextStartedActivity());

        ListView list = (ListView) home.findViewById(android.R.id.list);
        // Every row is built fresh, so all of them print, not only those on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.reading)).getText());
        }
    }
}
