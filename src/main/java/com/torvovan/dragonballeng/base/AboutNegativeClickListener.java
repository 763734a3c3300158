package com.torvovan.dragonballeng.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torvovan.dragonballeng.R;

/**
 * Negative-button listener of the About dialog: opens the app store's list of this publisher's apps.
 */
final class AboutNegativeClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    AboutNegativeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + activity.getText(R.string.publisher_name))));
    }

}
