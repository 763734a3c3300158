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
 * Fades a page image in only the first time its uri is shown.
 */
final class ImageFadeInListener extends SimpleImageLoadingListener {
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    // fades the image in the first time its uri is displayed
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap means nothing was loaded, so the uri is not recorded and the fade is
        // attempted again next time.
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
