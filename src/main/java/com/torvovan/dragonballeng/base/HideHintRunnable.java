/*
 * Runs when the activity's delayed hide fires: it slides the offline hint text upward and fades it
 * out together, then a listener removes it from layout.
 */
package com.torvovan.dragonballeng.base;

import com.torvovan.dragonballeng.R;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

final class HideHintRunnable implements Runnable {

    final BaseActivity activity;

    HideHintRunnable(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animationSet = new AnimatorSet();
        // The upward distance is three times the hint dimension in pixels, so a 20 px hint moves
        // 60 px up.
        int loc = activity.getResources().getDimensionPixelSize(R.dimen.hint) * 3;
        ObjectAnimator translation = ObjectAnimator.ofFloat(activity.offlineText,
                "translationY", new float[] {-loc});
        // The current values are captured as start values, so the single-value translation runs
        // from wherever the text now sits.
        translation.setupStartValues();
        ObjectAnimator alpha = ObjectAnimator
                .ofFloat(activity.offlineText, "alpha", new float[] {1.0F, 0.0F});
        alpha.setupStartValues();
        activity.animationSet.addListener(new HideViewListener(activity));
        activity.animationSet.playTogether(translation, alpha);
        activity.animationSet.start();
    }

}
