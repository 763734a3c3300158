/*
 * Stand-in for the ad service's banner. The ad service is not rebuilt here: asking for an ad shows
 * a plain placeholder banner, with no network, and destroying it takes the banner away.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /** Asks for an ad: the placeholder banner shows. */
    public void loadAd(AdRequest request) {
        // Ignores the request and shows "Ad", unlike the real fetching banner.
        setText("Ad");
    }

    /** Destroys the banner. */
    public void destroy() {
        setText("");
        setVisibility(GONE);
    }
}
