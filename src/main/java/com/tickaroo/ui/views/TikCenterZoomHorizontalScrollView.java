/*
 * Enlarges one item of the single child row and scrolls so that this item sits in the middle of
 * the view.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A horizontal list (its one child holds the items) that scrolls an item to its centre and shows it enlarged.
 */
public class TikCenterZoomHorizontalScrollView extends HorizontalScrollView {

    private static final float ZOOM = 1.2f;

    public TikCenterZoomHorizontalScrollView(Context context) {
        super(context);
    }

    public TikCenterZoomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItemAndCenter(final int index, final boolean smooth) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        final ViewGroup items = (ViewGroup) getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // Scaling runs over every child, so an index out of range leaves all items at normal
            // size.
            item.setScaleX(i == index ? ZOOM : 1f);
            item.setScaleY(i == index ? ZOOM : 1f);
        }
        // Posted so the item's left and width are read later rather than now; the index is checked
        // again at that point.
        post(new Runnable() {
            @Override
            public void run() {
                if (index < 0 || index >= items.getChildCount()) {
                    return;
                }
                View item = items.getChildAt(index);
                // Scaling leaves layout bounds unchanged and pivots on the centre, so the unscaled
                // bounds still find the centre. Example: left 300, width 100, view 400 gives x =
                // 300 + 50 - 200 = 150; the scroll view clamps a negative x to 0.
                int x = item.getLeft() + item.getWidth() / 2 - getWidth() / 2;
                if (smooth) {
                    smoothScrollTo(x, 0);
                } else {
                    scrollTo(x, 0);
                }
            }
        });
    }
}
