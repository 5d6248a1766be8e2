/*
 * Base for a row of media tiles in a LinearLayout. Subclasses supply the orientation, a layout, a
 * view-id prefix and a slot count, and fill mediaViews by resolving ids built at runtime from the
 * prefix, "media_" and the index. bind then shows one tile per item and hides unused slots.
 * Subclasses must call init themselves, because these constructors don't.
 */
package com.tickaroo.ui.views.media.row;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

public abstract class TikMediaBaseRow extends LinearLayout implements TikMediaRow {

	/*
	 * Media views of this row, indexed by position.
	 * Their ids look like row_media_dynamicmedium_media_0.
	 */
	protected TikAbsMediaView[] mediaViews;

	public TikMediaBaseRow(Context context) {
		super(context);
	}

	public TikMediaBaseRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TikMediaBaseRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public TikMediaBaseRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	protected void init() {
		setOrientation(getLayoutOrientation());
	}

	@LayoutRes
	protected abstract int getLayoutRessource();

	@NonNull
	protected String getViewId(int i) {
		// For example, the prefix "row_media_simple_" and i = 2 give "row_media_simple_media_2".
		return getViewBaseName() + "media_" + i;
	}

	protected abstract String getViewBaseName();

	protected int findRessourceByString(String string) {
		String packageName = getContext().getPackageName();
		// getIdentifier returns 0 when the name isn't an id resource of the app's package.
		return getResources().getIdentifier(string, "id", packageName);
	}

	protected abstract int getLayoutOrientation();

	protected abstract int getMediaViewMaxCount();

	protected abstract int getPlusDifference(int length);

	@Override
	public void bind(IMediaRow row, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
		// mediaViews must already hold getMediaViewMaxCount() entries.
		int length = row.getItems().length;
		// Walks the slots rather than the items. Slots past the item count are hidden, and items
		// beyond the slot count are not shown but may be counted into the last tile's label.
		for (int i = 0; i < getMediaViewMaxCount(); i++) {
			if (i >= length) {
				mediaViews[i].setVisibility(GONE);
			} else {
				mediaViews[i].setVisibility(VISIBLE);
				IRowMediaItem item = row.getItems()[i];
				mediaViews[i].bind(item, imageLoader, intentStarter);
				// Only the last slot gets a label, and only when it holds an item. For example,
				// with 4 slots, 6 items, moreCount 2 and a plus difference of length − 4, the
				// label reads "+4".
				if (i == getMediaViewMaxCount() - 1) {
					mediaViews[i].setMoreCount(row.getMoreCount() + getPlusDifference(length));
				}
			}
		}
	}

}
