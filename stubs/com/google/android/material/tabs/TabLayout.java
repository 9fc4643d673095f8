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
    public final ArrayList<d_2> G = new ArrayList<>();
    public final List<g> tabs = new ArrayList<>();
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
        for (int i = 0; i < pager.adapter.c(); i++) {
            final g tab = new g(i, new FrameLayout(getContext()));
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

    public g g(int position) {
        return tabs.get(position);
    }

    public void select(g tab) {
        g previous = tabs.get(selected);
        selected = tab.d;
        viewPager.setCurrentItem(tab.d);
        for (d_2 listener : new ArrayList<>(G)) {
            if (previous == tab) {
                listener.a(tab);
            } else {
                listener.b(previous);
                listener.c(tab);
            }
        }
    }

    public static class g {
        /** The custom view. */
        public View e;
        /** The position. */
        public final int d;
        public final FrameLayout view;

        public g(int position, FrameLayout view) {
            this.d = position;
            this.view = view;
        }

        /** Shows the custom view in the tab. */
        public void b() {
            view.removeAllViews();
            view.addView(e);
        }
    }

    public interface d_2 {
        /** Reselected. */
        void a(g tab);

        /** Unselected. */
        void b(g tab);

        /** Selected. */
        void c(g tab);
    }
}
