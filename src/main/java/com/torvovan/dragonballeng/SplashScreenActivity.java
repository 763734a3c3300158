package com.torvovan.dragonballeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

public class SplashScreenActivity extends Activity {
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This sleep blocks the UI thread for 1.5 s before the home screen starts; finish keeps
        // the splash off the back stack.
        super.onCreate(savedInstanceState);
        
        // wait for 1500ms 
        SystemClock.sleep(1500L);
        // finish the activity
        finish();
        //start the home activity
        startActivity(new Intent(this, HomeActivity.class));
    }

}
