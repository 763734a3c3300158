/*
 * Holds the provider's content URI and the column names read from the comics table.
 */
package com.torvovan.dragonballeng.datamodel;

import android.net.Uri;

public final class ComicsContract {
    static final Uri CONTENT_URI = Uri
            .parse("content://com.torvovan.dragonballeng.comics");
    public static final String[] COMICS_PROJECTION = {
            "_id", "link",
            "volume", "volumeType", "position"
    };

}
