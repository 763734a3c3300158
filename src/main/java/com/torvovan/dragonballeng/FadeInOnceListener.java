/*
 * Fades an image view in over 250 ms only the first time its uri finishes loading, tracked in one
 * static synchronized list shared by all instances; both activities clear that list on back press,
 * so fades then replay.
 */
package com.torvovan.dragonballeng;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Fades an image in the first time its uri is displayed.
 */
final class FadeInOnceListener extends SimpleImageLoadingListener {

    /** The uris of the images already displayed. */
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap skips both the fade and the record.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUris.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 250);
                loadedUris.add(imageUri);
            }
        }
    }
}
