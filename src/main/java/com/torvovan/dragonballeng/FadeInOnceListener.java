package com.torvovan.dragonballeng;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.dk;
import unnamed.ea;

/**
 * Fades an image in the first time its uri is displayed.
 */
final class FadeInOnceListener extends dk {

    /** The uris of the images already displayed. */
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    /**
     * A null bitmap is not recorded, so a later successful load still fades in.
     */
    @Override
    public final void a(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUris.contains(imageUri);
            // The list is synchronized, but contains followed by add is not atomic; it is only a
            // best-effort once-only check.
            if (firstDisplay) {
                ea.a(imageView, 250);
                loadedUris.add(imageUri);
            }
        }
    }
}
