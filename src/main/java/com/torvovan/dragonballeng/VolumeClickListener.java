package com.torvovan.dragonballeng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped volume as the one being read and opens it.
 */
final class VolumeClickListener implements AdapterView.OnItemClickListener {
    /** The activity. */
    final HomeActivity activity;
    
    /**
     * Instantiates a new volume click listener.
     *
     * @param activity the activity
     */
    VolumeClickListener( HomeActivity activity) {
        this.activity =  activity;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // save setting
        // get the preference
        SharedPreferences preference = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        // Read by VolumeListAdapter to mark the current row; it is stored before starting the
        // activity so the marker is correct on return.
        editor.putInt("CURRENT_READING_VOLUME", position);
        editor.commit();
        // create intent
        Intent intent = new Intent(activity, DetailsActivity.class);                
        // set the selected volume to intent
        intent.putExtra("com.torvovan.comics.constant.VOLUME_INDEX", position);       
        // fire intent
        activity.startActivity(intent);
    }
}
