/*
 * Holds the cover image URI of each volume as one public constant array, read by position, so the
 * first volume's cover sits at index 0. Its 42 entries line up with the 42 rows that the home
 * screen lists.
 */
package com.torvovan.dragonballeng;

/**
 * The cover image URI of each volume, indexed by the zero-based list position.
 */
public final class VolumeCovers {
    public static final String[] URIS = {
            "assets://covers/1.png",
            "assets://covers/2.png",
            "assets://covers/3.png",
            "assets://covers/4.png",
            "assets://covers/5.png",
            "assets://covers/6.png",
            "assets://covers/7.png",
            "assets://covers/8.png",
            "assets://covers/9.png",
            "assets://covers/10.png",
            "assets://covers/11.png",
            "assets://covers/12.png",
            "assets://covers/13.png",
            "assets://covers/14.png",
            "assets://covers/15.png",
            "assets://covers/16.png",
            "assets://covers/17.png",
            "assets://covers/18.png",
            "assets://covers/19.png",
            "assets://covers/20.png",
            "assets://covers/21.png",
            "assets://covers/22.png",
            "assets://covers/23.png",
            "assets://covers/24.png",
            "assets://covers/25.png",
            "assets://covers/26.png",
            "assets://covers/27.png",
            "assets://covers/28.png",
            "assets://covers/29.png",
            "assets://covers/30.png",
            "assets://covers/31.png",
            "assets://covers/32.png",
            "assets://covers/33.png",
            "assets://covers/34.png",
            "assets://covers/35.png",
            "assets://covers/36.png",
            "assets://covers/37.png",
            "assets://covers/38.png",
            "assets://covers/39.png",
            "assets://covers/40.png",
            "assets://covers/41.png",
            "assets://covers/42.png"
    };
}
