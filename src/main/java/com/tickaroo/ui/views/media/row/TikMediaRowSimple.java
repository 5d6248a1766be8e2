/*
 * Horizontal row of four tile slots, inflated once like the medium row but with ids prefixed
 * "row_media_simple_". Items beyond four are folded into the last tile's label.
 */
package com.tickaroo.ui.views.media.row;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tickaroo.ui.R;
import com.tickaroo.ui.views.media.item.TikAbsMediaView;

public class TikMediaRowSimple extends TikMediaBaseRow {

	public TikMediaRowSimple(Context context) {
		super(context);
		init();
	}

	public TikMediaRowSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TikMediaRowSimple(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public TikMediaRowSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Override
	protected String getViewBaseName() {
		return "row_media_simple_";
	}

	@Override
	protected int getLayoutRessource() {
		return R.layout.row_media_simple;
	}

	@Override
	protected int getLayoutOrientation() {
		return LinearLayout.HORIZONTAL;
	}

	@Override
	protected int getMediaViewMaxCount() {
		return 4;
	}

	@Override
	protected int getPlusDifference(int length) {
		// Counts the items the four slots cannot show, so 6 items give 2, which is added to the
		// row's more count. With 3 items the result is −1, but the last slot then holds no item
		// and gets no label.
		return length - getMediaViewMaxCount();
	}

	@Override
	protected void init() {
		super.init();
		mediaViews = new TikAbsMediaView[getMediaViewMaxCount()];
		// The layout's children are added to this row before the slot ids are resolved.
		inflate(getContext(), getLayoutRessource(), this);
		for (int i = 0; i < getMediaViewMaxCount(); i++) {
			mediaViews[i] = findViewById(findRessourceByString(getViewId(i)));
		}
	}
}
