package com.torvovan.dragonballeng;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows this page's spinner while its image loads and hides it on completion or failure.
 */
final class PagerLoadingListener extends SimpleImageLoadingListener {

    /** The progress bar. */
    private final ProgressBar progressBar;
    
    /** The adapter. */
    final ImagePagerAdapter adapter;

    /**
     * Instantiates a new pager loading listener.
     * 
     * @param adapter
     *            the adapter
     * @param progressBar
     *            the progress bar
     */
    PagerLoadingListener(ImagePagerAdapter adapter, final ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    // loading started: show the progress bar
    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
    
    // loading failed: notify and hide the progress bar
    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed load is treated as being offline.
        adapter.activity.showOfflineToast();
        progressBar.setVisibility(View.GONE);
    }

    // loading complete: hide the progress bar
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }
}
