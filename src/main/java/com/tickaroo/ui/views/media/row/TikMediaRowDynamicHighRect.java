package com.tickaroo.ui.views.media.row;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dynamic media grid as news previews show it.
 */
public class TikMediaRowDynamicHighRect extends TikMediaRowDynamicHigh {

    public TikMediaRowDynamicHighRect(Context context) {
        super(context);
    }

    public TikMediaRowDynamicHighRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
