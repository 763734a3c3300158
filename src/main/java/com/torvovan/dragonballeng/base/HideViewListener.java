/*
 * Sets the offline text to GONE once the hiding animation ends, so the faded, shifted view stops
 * taking layout space.
 */
package com.torvovan.dragonballeng.base;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class HideViewListener extends AnimatorListenerAdapter {

    final BaseActivity activity;

    HideViewListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.offlineText.setVisibility(View.GONE);
    }

}
