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
 * Fades a page image in only the first time its uri is shown; the list is shared and cleared in
 * DetailsActivity.onBackPressed.
 */
final class ImageFadeInListener extends dk {
    static final List loadedUris = Collections.synchronizedList(new LinkedList());

    // fades the image in the first time its uri is displayed
    @Override
    public final void a(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap means nothing was loaded, so the uri is not recorded and the fade is
        // attempted again next time.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUris.contains(imageUri);
            if (firstDisplay) {
                ea.a(imageView, 250);
                loadedUris.add(imageUri);
            }
        }
    }
}
