/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class,
 * prints it and returns false, so the event goes on to child views instead of crashing.
 */
package com.torvovan.dragonballeng.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
public HackyViewPager(Context context) {
    super(context);
}

public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
}

@Override
public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean result;
    try {
        result = super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException e) {
        e.printStackTrace();
        result = false;
    }
    return result;

}}
