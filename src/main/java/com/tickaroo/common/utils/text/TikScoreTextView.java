/*
 * Behaves exactly like its AppCompat parent. Both constructors pass their arguments straight on,
 * so the view can be created in code or inflated from layout XML.
 */
package com.tickaroo.common.utils.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text of scores and states in rows.
 */
public class TikScoreTextView extends AppCompatTextView {

    public TikScoreTextView(Context context) {
        super(context);
    }

    public TikScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
