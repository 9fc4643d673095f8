/*
 * Resizes this ListView on draw: when the item count differs from the last one seen, the layout
 * height becomes the count times the first child's height, and then the list draws as usual.
 */
package com.bramevan.calculator.tracker.calorie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExpandedListView extends ListView {

    public ViewGroup.LayoutParams mLayoutParams;
    public int mPrevCount = 0;

    public ExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getCount() != mPrevCount) {
            mPrevCount = getCount();
            mLayoutParams = getLayoutParams();
            // mPrevCount already equals getCount(), so the test means a non-empty list: 5 items
            // with a first child 120 px tall give 600 px, and 0 items give 0 without reading
            // getChildAt(0).
            mLayoutParams.height = getCount() * (mPrevCount > 0 ? getChildAt(0).getHeight() : 0);
            setLayoutParams(mLayoutParams);
        }
        super.onDraw(canvas);
    }
}
