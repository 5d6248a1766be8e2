/*
 * Vertical row with four fixed tile slots, inflated once from a single layout. Slot i is the view
 * whose id is "row_media_dynamicmedium_media_" followed by i. The base bind is used as is: it
 * shows up to four items and adds the row's more count, unchanged, to the fourth tile.
 */
package com.tickaroo.ui.views.media.row;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

public class TikMediaRowDynamicMedium extends TikMediaBaseRow {

	public TikMediaRowDynamicMedium(Context context) {
		super(context);
		init();
	}

	public TikMediaRowDynamicMedium(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TikMediaRowDynamicMedium(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public TikMediaRowDynamicMedium(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Override
	protected String getViewBaseName() {
		return "row_media_dynamicmedium_";
	}

	@Override
	protected int getLayoutRessource() {
		return R.layout.row_media_dynamicmedium;
	}

	@Override
	protected int getLayoutOrientation() {
		return VERTICAL;
	}

	@Override
	protected int getMediaViewMaxCount() {
		return 4;
	}

	@Override
	protected int getPlusDifference(int length) {
		return 0;
	}

	@Override
	protected void init() {
		super.init();
		// The array must exist before the lookups below fill it. Every constructor calls init, so
		// the array is ready before bind.
		mediaViews = new TikAbsMediaView[getMediaViewMaxCount()];
		// View.inflate attaches the layout's children directly to this row, so findViewById can
		// resolve the slots right after.
		inflate(getContext(), getLayoutRessource(), this);
		for (int i = 0; i < getMediaViewMaxCount(); i++) {
			mediaViews[i] = findViewById(findRessourceByString(getViewId(i)));
		}
	}

}
