package androidx.viewpager.widget;

import android.app.FragmentTransaction;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Stand-in for the support library's view pager: holds every page's fragment and shows one page
 * at a time, without swiping.
 */
public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds every page's fragment into this view. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        // Every page's fragment is added at once and kept, while the AndroidX pager creates
        // fragments lazily around the current page and lets the user swipe between them.
        FragmentTransaction transaction = adapter.fragmentManager.fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            transaction.add(getId(), adapter.getItem(i));
        }
        transaction.commitNow();
    }

    /** Every page is kept here, whatever the limit. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Shows this page and tells the pages which one the user sees. */
    public void setCurrentItem(int position) {
        currentItem = position;
        showCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).setUserVisibleHint(i == position);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrentItem();
    }

    private void showCurrentItem() {
        for (int i = 0; i < adapter.getCount(); i++) {
            View page = adapter.getItem(i).getView();
            if (page != null) {
                page.setVisibility(i == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
