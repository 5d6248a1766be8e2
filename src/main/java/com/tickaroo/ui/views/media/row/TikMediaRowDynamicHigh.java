/*
 * Vertical media row whose tiles come from stacked copies of a seven-slot layout, chosen by small
 * and comment modes. Mode setters only flag a change. setViewCount picks the layout, works out how
 * many copies are needed and re-inflates when a flag, the few-items threshold or a larger count
 * requires it. bind then fills up to viewCount slots, skips slots whose view wasn't found, and
 * puts the "+N" label on the last tile shown.
 */
package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

public class TikMediaRowDynamicHigh extends TikMediaBaseRow {

	/**
	 * Current layout; setViewCount replaces it with one of the three static choices below.
	 */
	@LayoutRes
	private int layoutRes = R.layout.row_media_dynamichigh;

	@LayoutRes
	private static int layoutResSmall = R.layout.row_media_dynamichigh_small;

	@LayoutRes
	private static int stdLayoutResHigh = R.layout.row_media_dynamichigh;

	@LayoutRes
	private static int stdLayoutResFull = R.layout.row_media_dynamichigh_full;

	private boolean isSmall;
	private boolean isCommentMode;
	/**
	 * Set by any mode or threshold change and cleared only after an actual inflate, so a change
	 * made while viewCount is 0 applies on a later setViewCount.
	 */
	private boolean layoutChanged;

	private int viewCount;
	/**
	 * Number of layout copies to stack. It stays 1 until viewCount exceeds 7 and is never lowered
	 * afterwards.
	 */
	float factor = 1;

	/**
	 * Slot count of the inflated views, 7 × factor; bind iterates up to this.
	 */
	int realViewCount = 0;

	public TikMediaRowDynamicHigh(Context context) {
		super(context);
		init();
	}

	public TikMediaRowDynamicHigh(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected String getViewBaseName() {
		return "row_media_dynamichigh_";
	}

	@Override
	protected int getLayoutRessource() {
		return layoutRes;
	}

	@Override
	protected int getLayoutOrientation() {
		return VERTICAL;
	}

	@Override
	protected int getMediaViewMaxCount() {
		return 7;
	}

	@Override
	protected int getPlusDifference(int length) {
		return 0;
	}

	public void setViewCount(int viewCount) {
		// Dropping from more than two items to two or fewer clears small mode.
		if (viewCount <= 2 && this.viewCount > 2) {
			setIsSmall(false);
		}
		// Crossing the few-items threshold changes the slot-to-view mapping.
		if ((viewCount <= 4) != (this.viewCount <= 4)) {
			layoutChanged = true;
		}
		this.viewCount = viewCount;
		// Re-inflates only when a mode or the slot mapping changed or more slots are needed.
		// Shrinking otherwise keeps the current views.
		if (layoutChanged || viewCount > realViewCount) {
			// Small mode takes precedence over comment mode; otherwise the comment layout or the
			// default high layout is used.
			layoutRes = isSmall ? layoutResSmall : isCommentMode ? stdLayoutResFull : stdLayoutResHigh;
			getRealViewCount();
			inflateLayout();
		}
	}

	public void setIsSmall(boolean isSmall) {
		if (this.isSmall != isSmall) {
			this.isSmall = isSmall;
			layoutChanged = true;
		}
	}

	public void setCommentMode(boolean commentMode) {
		if (isCommentMode != commentMode) {
			isCommentMode = commentMode;
			layoutChanged = true;
		}
	}

	@Override
	protected void init() {
		super.init();
	}

	private void getRealViewCount() {
		if (viewCount > 7) {
			// Integer division plus one: 8 gives 8/7+1 = 2 copies (14 slots), and 14 gives 3
			// copies (21 slots).
			factor = viewCount / getMediaViewMaxCount() + 1;
		}
		realViewCount = getMediaViewMaxCount() * (int)factor;
	}

	private void inflateLayout() {
		// With viewCount 0 nothing is inflated and the existing views stay.
		if (viewCount > 0) {
			removeAllViews();
			mediaViews = new TikAbsMediaView[realViewCount];
			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			for (int viewLoop = 0; viewLoop < factor; viewLoop++) {
				// Passing this row as parent with attachToRoot false only supplies layout params;
				// the view is attached to the inner vertical container.
				View view = LayoutInflater.from(getContext()).inflate(getLayoutRessource(), this, false);
				for (int i = 0; i < getMediaViewMaxCount(); i++) {
					int currOffset = (viewLoop * getMediaViewMaxCount());
					int currentViewCount = currOffset + i;
					// With few items, the slots after the first two come from the views starting at index 3
					if (viewCount <= 4 && currentViewCount > 1) {
						mediaViews[currentViewCount] = view.findViewById(
								findRessourceByString(getViewId(i + 3)));
					} else {
						mediaViews[currentViewCount] = view.findViewById(
								findRessourceByString(getViewId(i)));

					}
				}
				layout.addView(view);
			}
			addView(layout);
			layoutChanged = false;
		}
	}

	@Override
	public void bind(IMediaRow row, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
		// Extra items beyond viewCount are dropped. Before any inflation realViewCount is 0, so
		// nothing is bound. Unlike the base class, the label goes on the last tile shown: 3 items
		// with moreCount 5 put "+5" on slot 2.
		int length = Math.min(row.getItems().length, viewCount);
		for (int i = 0; i < realViewCount; i++) {
			if (mediaViews[i] != null) {
				if (i >= length) {
					mediaViews[i].setVisibility(GONE);
				} else {
					mediaViews[i].setVisibility(VISIBLE);
					IRowMediaItem item = row.getItems()[i];
					mediaViews[i].bind(item, imageLoader, intentStarter);
					if (i == length - 1) {
						mediaViews[i].setMoreCount(row.getMoreCount() + getPlusDifference(length));
					}
				}
			}
		}
	}
}
