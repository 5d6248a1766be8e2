package com.tickaroo.ui.views.media.item;

import android.content.Context;
import android.util.AttributeSet;

import com.tickaroo.ui.R;

/**
 * A media tile with a rectangular image, the tile of the media rows' layouts.
 */
public class TikMediaViewRect extends TikAbsMediaView {

    public TikMediaViewRect(Context context) {
        super(context);
    }

    public TikMediaViewRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.row_media_item_rect;
    }
}
