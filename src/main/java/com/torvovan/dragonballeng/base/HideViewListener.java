package com.torvovan.dragonballeng.base;

import android.view.View;

import unnamed.ab;
import unnamed.ac;

/**
 * Animation listener that removes offlineText from the layout once the animation ends.
 */
final class HideViewListener implements ac {

    final BaseActivity activity;

    HideViewListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ab animation) {
    }

    @Override
    public final void b(ab animation) {
        // GONE, not INVISIBLE, so the hidden hint takes no space.
        activity.offlineText.setVisibility(View.GONE);
    }

}
