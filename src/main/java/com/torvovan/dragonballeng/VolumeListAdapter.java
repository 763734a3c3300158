package com.torvovan.dragonballeng;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Fixed list of 42 volume rows, each with a cover image and a marker on the volume last opened.
 */
final class VolumeListAdapter extends BaseAdapter {

    /** The activity. */
    final HomeActivity activity;

    /** The image listener. */
    private ImageLoadingListener imageListener;

    /**
     * Instantiates a new volume list adapter.
     *
     * @param activity the activity
     */
    VolumeListAdapter(HomeActivity activity) {
        this.activity = activity;
        // init image listener for fade in animation
        imageListener = new FadeInOnceListener();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // Must stay no larger than the table VolumeCovers.URIS indexed in getView.
        return 42;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(final int position) {
        return (long) position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        VolumeViewHolder holder;
        // check if the view already created 
        if (convertView == null) {
            // inflate the view
            convertView = activity.getLayoutInflater().inflate(R.layout.home_item, parent, false);
            // init holder
            holder = new VolumeViewHolder();
            // get views
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.chapterView = (TextView) convertView.findViewById(R.id.chapterRef);
            holder.readingView = (TextView) convertView.findViewById(R.id.reading);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            // set holder to tag of convert view
            convertView.setTag(holder);
        } else {
            // the view created, just get from tag
            holder = (VolumeViewHolder) convertView.getTag();
        }
        // set value for the holder 
        if ((position + 1) <= 42) {
            holder.nameView.setText("Dragonball - Volume " + (position + 1));
        }

        // check the position is the one of the current reading volume
        if (position == activity.getPreferences(Context.MODE_PRIVATE).getInt("CURRENT_READING_VOLUME", 0)) {
            holder.readingView.setText(R.string.reading_volume);
        } else {
            // clear setting
            holder.readingView.setText("");
        }
        // load image to the avatar image view in the holder
        activity.imageLoader.displayImage(VolumeCovers.URIS[position], holder.avatarView,
                activity.options, imageListener);

        return convertView;
    }
}
