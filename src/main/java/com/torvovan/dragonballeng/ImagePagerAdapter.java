/*
 * Supplies DetailsActivity's pager with one page per uri in the volume list: each page inflates a
 * layout, hands its uri to the activity's image loader with the activity's options, and a
 * PagerLoadingListener toggles that page's progress bar. Pages are added to and removed from the
 * container directly, and the inflated view itself is the page key.
 */
package com.torvovan.dragonballeng;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

final class ImagePagerAdapter extends PagerAdapter {

    /** The volumes. */
    private List volumes;

    /** The inflater. */
    private LayoutInflater inflater;
    
    /** The activity. */
    final DetailsActivity activity;
    
    /**
     * Instantiates a new image pager adapter.
     * 
     * @param activity
     *            the activity
     * @param volumes
     *            the volumes
     */
    ImagePagerAdapter(DetailsActivity activity, List volumes) {
        this.activity = activity;
        this.volumes = volumes;
        inflater = activity.getLayoutInflater();
    }

    // number of pages
    @Override
    public final int getCount() {
        return volumes.size();
    }

    // page title as "current / total"
    @Override
    public final CharSequence getPageTitle(int position) {
        StringBuilder title = new StringBuilder();
        // Position is zero-based, so page 0 of 30 gets the title "1 / 30".
        title.append(position + 1).append(" / ").append(volumes.size());
        return title.toString();
    }

    // inflates the page and starts loading its image
    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        // The newest page view and photo view are written into activity fields, so they reflect
        // whichever page the pager instantiated last, not necessarily the visible one.
        activity.pageView = inflater.inflate(R.layout.details_pager_item, container, false);
        activity.pageView.setTag(Integer.valueOf(position));
        
        activity.photoView = (PhotoView) activity.pageView.findViewById(R.id.image);
        final ProgressBar progressBar = (ProgressBar) activity.pageView.findViewById(R.id.loading);

        activity.imageLoader.displayImage((String) volumes.get(position), activity.photoView, activity.options, new PagerLoadingListener(this, progressBar));

        container.addView(activity.pageView, 0);

        return activity.pageView;
    }

    // removes the page view
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself.
        return view.equals(object);
    }
}
