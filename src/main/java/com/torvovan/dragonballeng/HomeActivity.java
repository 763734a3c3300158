package com.torvovan.dragonballeng;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.torvovan.dragonballeng.base.BaseActivity;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Volume list screen; tapping a row opens DetailsActivity for that volume.
 */
public class HomeActivity extends BaseActivity {
    
    // views
    private ListView list;
    
    // adapter
    private VolumeListAdapter adapter;

    DisplayImageOptions options;
    
    @Override
    public void onBackPressed() {
        // Clears the shown-uri list so cover images fade in again next time.
        FadeInOnceListener.loadedUris.clear();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.home);
        
        // shared display image configuration
        options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .resetViewBeforeLoading(true)
            .showImageOnFail(R.drawable.offline)
            .considerExifParams(true)
            .cacheOnDisk(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();
        
        // init views
        list = (ListView) findViewById(android.R.id.list);
        // init list adapter
        adapter = new VolumeListAdapter(this);
        // set the list adapter
        list.setAdapter(adapter);
        
        // set listener to list
        list.setOnItemClickListener(new VolumeClickListener(this));
        
        // get the view for offline message if has
        offlineText = (TextView) findViewById(R.id.hint);
        // schedule it gone
        scheduleHide();
        // find the ad view
        adView = (AdView) findViewById(R.id.adView);
        // call load ad
        adView.loadAd(new AdRequest());
    }       
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle clicking event
        switch (item.getItemId()) {
        case R.id.menu_about:
            showAboutDialog();
            return true;

        default:
            break;
        }
    
        return false;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // remove go-first and goto actions
        menu.removeItem(R.id.menu_go_first);
        // Page navigation only applies in the reader, so those menu items are hidden here.
        menu.removeItem(R.id.menu_go_to);
        // go on with other actions
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    protected void onResume() {
        // The reading marker comes from preferences that change when a volume is opened, so rows
        // are rebound on return.
        super.onResume();
        // try to refresh the list
        adapter.notifyDataSetChanged();
    }
}
