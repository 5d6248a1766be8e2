/*
 * Draws a horizontal axis line, one dp thick and in the rubik_timing_axis colour, along the bottom
 * of the timing ruler's list.
 */
package com.tickaroo.rubik.mvp.form.timing.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.tickaroo.rubik.mvp.R;
import com.tickaroo.tiklib.display.TikDimensionConverter;

/**
 * Draws the axis of the timing ruler: a line along the bottom of the tick list.
 */
public class TikTimingItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public TikTimingItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.rubik_timing_axis));
        paint.setStrokeWidth(TikDimensionConverter.dpToPx(context, 1));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Moves the stroke's centre half its width above the bottom edge so the line is not
        // clipped. For example, a 2 px stroke on a 100 px list gives y = 99, which covers 98 to
        // 100.
        float y = parent.getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(0, y, parent.getWidth(), y, paint);
    }
}
