package com.garleria.android.utilites;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose span count is as many columns of columnWidth pixels as fit the list's width. A
 * columnWidth of 0 or less means a poster column of 110 dp.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private int lastWidth, lastHeight;

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        this.columnWidth = columnWidth > 0 ? columnWidth : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                110, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth(), height = getHeight();
        if (width > 0 && height > 0 && (width != lastWidth || height != lastHeight)) {
            int space = getOrientation() == VERTICAL ? width - getPaddingRight() - getPaddingLeft()
                    : height - getPaddingTop() - getPaddingBottom();
            setSpanCount(Math.max(1, space / columnWidth));
            lastWidth = width;
            lastHeight = height;
        }
        super.onLayoutChildren(recycler, state);
    }
}
