package com.torvovan.dragonballeng;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvovan.dragonballeng.base.BaseActivity;
import com.torvovan.dragonballeng.datamodel.ComicsDataModel;
import com.torvovan.dragonballeng.views.HackyViewPager;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Pager screen for one volume. The page index is kept per volume in preferences, read on create
 * and resume, written on pause.
 */
public class DetailsActivity extends BaseActivity {

    // Variables
    int volumeIndex;
    List volumes;
    int position;
    ViewPager pager;
    View pageView;
    PhotoView photoView;
    DisplayImageOptions options;
    
    @Override
    public void onBackPressed() {
        // Clearing the shown-uri list makes images fade in again the next time the volume is
        // opened.
        FadeInOnceListener.loadedUris.clear();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        
        setContentView(R.layout.details);
        
        // get the intent fired to activity
        Intent intent = getIntent(); 
        // get the volume index            
        Bundle extras = intent.getExtras(); 
        // The extra is the zero-based list position from VolumeClickListener; 0 is used if it is
        // missing.
        volumeIndex = extras.getInt("com.torvovan.comics.constant.VOLUME_INDEX", 0);
        // load the saved postion if available
        position = loadSavedPosition(volumeIndex);

        // load links by volume
        volumes = ComicsDataModel.loadLinksByVolume(volumeIndex + 1, this);
        
        // init place holder for when loading image
        options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .showImageOnLoading(R.drawable.ic_empty).cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .displayer(new FadeInBitmapDisplayer(250))
            .build();
        // find the pager
        pager = (HackyViewPager) findViewById(R.id.pager);
        // set adapter for the pager view
        pager.setAdapter(new ImagePagerAdapter(this, volumes));
        // set position
        try {
            // A saved index can fall outside the current page list; if setting it throws, reading
            // starts over at page 0.
            pager.setCurrentItem(position);
        } catch (Exception e) {
            position = 0;
            pager.setCurrentItem(position);
        }
        
        // get the views for showing offline text if has
        offlineText = (TextView) findViewById(R.id.hint);
        // schedule the text gone
        scheduleHide();
        
        // init the Ad
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
    }        

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle clicking event
        switch (item.getItemId()) {
            case R.id.menu_go_first:
                position = 0;
                pager.setCurrentItem(position);
                return true;
                
            // The dialog's OK handler reads the typed number and its Cancel handler only
            // dismisses; the hint shows the page count as the highest valid entry.
            case R.id.menu_go_to:
                // create dialog
                final Dialog dialog = new Dialog(this);
                // set the content of dialog
                dialog.setContentView(R.layout.goto_dialog);
                // set dialog's title
                dialog.setTitle(R.string.menu_go_to);
                // create dialog components
                Button ok = (Button) dialog.findViewById(R.id.OK);              
                Button cancel = (Button) dialog.findViewById(R.id.cancel);
                TextView hint = (TextView) dialog.findViewById(R.id.hint);
                hint.setText(getApplicationContext().getResources().getString(R.string.dialog_goto_lastpage_hint) + " " + volumes.size());
        
                // set event listener for ok button
                ok.setOnClickListener(new GotoOkListener(this, dialog));
        
                // set event listener for cancel button
                cancel.setOnClickListener(new GotoCancelListener (this, dialog));
        
                // now that the dialog is set up, it's time to show it    
                dialog.show();
                
                return true;
                
            case R.id.menu_about:
                showAboutDialog();
                return true;
                
            default:
                break;
        }
        
        // Returning false leaves unhandled items to other handlers.
        return false;
    }
        
    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        // save the current position of the pager
        position = pager.getCurrentItem();
        
        // save to preference
        savePosition(volumeIndex, position);
        
        // go on with onPause stack
        super.onPause();
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        // Resume reloads the index that onPause saved, so both lifecycle paths agree on the same
        // preference key.
        super.onResume();
        
        // load the position
        position = loadSavedPosition(volumeIndex);
        // set position
        try {
            pager.setCurrentItem(position);
        } catch (Exception e) {
            position = 0;
            pager.setCurrentItem(position);
        }
    }

    /**
     * Load the saved position from the preference
     * 
     * @param volume  the volume of the saved position
     * @return  the position
     */
    private int loadSavedPosition(int volume) {
        SharedPreferences preference = getPreferences(MODE_PRIVATE);
        // The key includes the volume index, so each volume remembers its own page; 0 is used when
        // nothing has been saved.
        int position = preference.getInt("STATE_POSITION_VOLUME_" + volume, 0);
        return position;
    }

    /**
     * Save the position of the volume to the preference
     * 
     * @param volume  the volume of the position
     * @param position  the position
     */
    private void savePosition(int volume, int position) {
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putInt("STATE_POSITION_VOLUME_" + volume, position);
        // commit writes synchronously and is called from onPause, which blocks the UI thread
        // briefly.
        editor.commit();
    }
    
}
