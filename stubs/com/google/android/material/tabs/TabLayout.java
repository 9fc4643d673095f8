package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the material tab layout: a row of tabs, one for each page of a view pager. */
public class TabLayout extends LinearLayout {
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final List<Tab> tabs = new ArrayList<>();
    public ViewPager viewPager;
    public int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The selected tab is shown by the tabs' own views; no indicator is drawn. */
    public void setSelectedTabIndicator(int drawableRes) {
    }

    /** One tab for each page; page 0 is selected, and tapping a tab switches to its page. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            // Each tab starts as an empty frame with no title, unlike material tabs, which show
            // the adapter's page titles; a tab shows something only after customView is set and
            // updateView is called.
            final Tab tab = new Tab(i, new FrameLayout(getContext()));
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = 0;
        pager.currentItem = 0;
    }

    public Tab getTabAt(int position) {
        return tabs.get(position);
    }

    public void select(Tab tab) {
        Tab previous = tabs.get(selected);
        selected = tab.position;
        viewPager.setCurrentItem(tab.position);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (previous == tab) {
                listener.onTabReselected(tab);
            } else {
                listener.onTabUnselected(previous);
                listener.onTabSelected(tab);
            }
        }
    }

    public static class Tab {
        public View customView;
        public final int position;
        public final FrameLayout view;

        public Tab(int position, FrameLayout view) {
            this.position = position;
            this.view = view;
        }

        /** Shows the custom view in the tab. */
        public void updateView() {
            view.removeAllViews();
            view.addView(customView);
        }
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabSelected(Tab tab);
    }
}
