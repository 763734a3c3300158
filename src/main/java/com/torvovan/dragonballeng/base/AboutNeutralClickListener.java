package com.torvovan.dragonballeng.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Neutral-button listener of the About dialog: opens this app's page in the app store.
 */
final class AboutNeutralClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AboutNeutralClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The package name is read at run time, so it always opens the installed package's own
        // store page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

}
