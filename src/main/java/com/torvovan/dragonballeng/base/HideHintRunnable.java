package com.torvovan.dragonballeng.base;

import com.torvovan.dragonballeng.R;

import unnamed.ae;
import unnamed.ar;

/**
 * Slides offlineText up by three times the hint dimension while fading it out, then hides it.
 */
final class HideHintRunnable implements Runnable {

    final BaseActivity activity;

    HideHintRunnable(final BaseActivity librariesActivity) {
        this.activity = librariesActivity;
    }

    @Override
    public final void run() {
        activity.animationSet = new ae();
        // For example, a hint of 20 px moves the text 60 px up.
        int loc = activity.getResources().getDimensionPixelSize(R.dimen.hint) * 3;
        ar tra = ar.a(activity.offlineText,
                "translationY", new float[] {-loc});
        tra.d();
        ar alpha = ar
                .a(activity.offlineText, "alpha", new float[] {1.0F, 0.0F});
        alpha.d();
        // The listener is attached before the animations start, so the end callback cannot be
        // missed.
        activity.animationSet.a(new HideViewListener(activity));
        activity.animationSet.a(tra, alpha);
        activity.animationSet.a();
    }

}
