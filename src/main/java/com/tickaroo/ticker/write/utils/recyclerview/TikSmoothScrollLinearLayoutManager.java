/*
 * Replaces the default smooth scroller with one that snaps vertically to the start.
 * smoothScrollToPosition then stops with the target row at the list's top edge, rather than
 * scrolling only until the row is visible.
 */
package com.tickaroo.ticker.write.utils.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * Linear layout manager whose smoothScrollToPosition scrolls the target row to the top.
 */
public class TikSmoothScrollLinearLayoutManager extends LinearLayoutManager {

  public TikSmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
      // Only the vertical preference is overridden; horizontal lists keep the default snapping.
      @Override protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
      }
    };
    // The target must be set before startSmoothScroll hands the scroller on.
    scroller.setTargetPosition(position);
    startSmoothScroll(scroller);
  }
}
