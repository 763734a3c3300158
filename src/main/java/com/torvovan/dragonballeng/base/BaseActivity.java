package com.torvovan.dragonballeng.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.torvovan.dragonballeng.R;
import com.google.ads.AdView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

@SuppressLint("ShowToast")
public abstract class BaseActivity extends Activity {

    /**
     * One toast is shared by every activity of this class, created once in onCreate so later calls
     * reuse it.
     */
    static protected Toast offlineToast;
    public TextView offlineText;
    AnimatorSet animationSet;
    protected AdView adView;

    public final void showOfflineToast() {
        String text = getText(R.string.offline).toString();
        // Does nothing until some activity's onCreate has created the shared toast.
        if (offlineToast != null) {
            // A toast already on screen is cancelled before its text is replaced, so the new
            // message is shown again from the start.
            // A text toast has no view to ask, so it is always cancelled.
            if (offlineToast.getView() == null || offlineToast.getView().isShown()) {
                offlineToast.cancel();
            }
            offlineToast.setText(text);
            offlineToast.show();
        }
    }


    /**
     * The image loader instance
     */
    public ImageLoader imageLoader = ImageLoader
            .getInstance();

    /**
     * A handler used to schedule hiding the hint
     */
    Handler handler = new Handler();

    /**
     * A runnable that animates the hint out of view
     */
    private Runnable hideRunnable = new HideHintRunnable(this);

    /**
     * Schedules the hint to be hidden after a short delay
     */
    public final void scheduleHide() {
        // The hint hides 2500 ms after this call; calling it twice posts the runnable twice.
        handler.postDelayed(hideRunnable, 2500);
    }

    @Override
    public void onBackPressed() {
        // Stops the image loader before the activity finishes on back.
        this.imageLoader.stop();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Create global configuration and initialize the image loader with this
        // configuration
        Context context = getApplicationContext();
        // Every onCreate builds a new configuration with LIFO ordering and hands it to the shared
        // loader instance.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
        // Built from the base context only once, because the field is static and outlives the
        // activity.
        if (offlineToast == null) {
            offlineToast = Toast.makeText(getBaseContext(), "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Displays an About dialog
     */
    public final void showAboutDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.layout_about, null, false);
        TextView contactText = (TextView) layout.findViewById(R.id.tv_contact_us);
        contactText.setClickable(true);
        contactText.setOnClickListener(new ContactClickListener(this));
        contactText.setText(Html.fromHtml(getText(R.string.dialog_about_contact) +
                " <a href='support@comics.example'>support@comics.example</a>"));
        new AlertDialog.Builder(this).setTitle(getText(R.string.menu_about))
                .setIcon(R.drawable.ic_launcher)
                .setView(layout)
                .setPositiveButton(getText(R.string.dialog_bm_pos), new EmptyDialogClickListener(this))
                .setNegativeButton(getText(R.string.dialog_about_neg), new AboutNegativeClickListener(this))
                .setNeutralButton(getText(R.string.dialog_about_neu), new AboutNeutralClickListener(this))
                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes a subclass has set adView before the activity is destroyed; if it is still null
        // this throws.
        adView.destroy();
    }
}
