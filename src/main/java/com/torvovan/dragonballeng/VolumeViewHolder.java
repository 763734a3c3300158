package com.torvovan.dragonballeng;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The holder of the volume list view
 *
 */
final class VolumeViewHolder {
    
    /** The name view. */
    public TextView nameView;
    
    /** The chapter view. */
    public TextView chapterView;
    
    /** The reading view. */
    public TextView readingView;
    
    /** The image view. */
    public ImageView avatarView;
}
