package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the material navigation view: the drawer's panel, holding the views it is given. */
public class NavigationView extends FrameLayout {
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This listener has no method and is never called, unlike the material listener's
     * onNavigationItemSelected.
     */
    public interface OnNavigationItemSelectedListener {
    }
}
