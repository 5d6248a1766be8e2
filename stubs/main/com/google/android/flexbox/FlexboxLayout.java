// Stand-in for Google's FlexboxLayout (not served on Maven Central): rows or columns that wrap, children centred across the line.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    public static final int FLEX_DIRECTION_ROW = 0;
    public static final int FLEX_DIRECTION_ROW_REVERSE = 1;
    public static final int FLEX_DIRECTION_COLUMN = 2;
    public static final int FLEX_WRAP_NOWRAP = 0;
    public static final int FLEX_WRAP_WRAP = 1;
    public static final int ALIGN_ITEMS_FLEX_START = 0;
    public static final int ALIGN_ITEMS_FLEX_END = 1;
    public static final int ALIGN_ITEMS_CENTER = 2;

    private int flexDirection = FLEX_DIRECTION_ROW;
    private int flexWrap = FLEX_WRAP_NOWRAP;
    /**
     * Starts at FLEX_START here, while the library's default is stretch, so children keep their
     * measured cross size unless this is set.
     */
    private int alignItems = ALIGN_ITEMS_FLEX_START;
    private int alignContent;
    private final List<int[]> lines = new ArrayList<>();

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getAlignItems() {
        return alignItems;
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    /**
     * Stored but never read by onLayout here, so lines are always packed from the start, unlike
     * the library, which spreads them by this value.
     */
    public void setAlignContent(int alignContent) {
        this.alignContent = alignContent;
        requestLayout();
    }

    private boolean isColumn() {
        // ROW_REVERSE counts as a row and is placed left to right in this stub; the library lays
        // it out right to left.
        return flexDirection >= FLEX_DIRECTION_COLUMN;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        boolean column = isColumn();
        int limit = (column ? height : width) - (column ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        boolean bounded = MeasureSpec.getMode(column ? heightMeasureSpec : widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        lines.clear();
        int main = 0, cross = 0, lineCross = 0, maxMain = 0, first = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int childMain = column ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = column ? child.getMeasuredWidth() : child.getMeasuredHeight();
            if (flexWrap == FLEX_WRAP_WRAP && bounded && main > 0 && main + childMain > limit) {
                lines.add(new int[]{first, i, lineCross});
                cross += lineCross;
                maxMain = Math.max(maxMain, main);
                main = 0;
                lineCross = 0;
                first = i;
            }
            main += childMain;
            lineCross = Math.max(lineCross, childCross);
        }
        lines.add(new int[]{first, getChildCount(), lineCross});
        cross += lineCross;
        maxMain = Math.max(maxMain, main);
        int w = column ? cross + getPaddingLeft() + getPaddingRight() : maxMain + getPaddingLeft() + getPaddingRight();
        int h = column ? maxMain + getPaddingTop() + getPaddingBottom() : cross + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean column = isColumn();
        int cross = column ? getPaddingLeft() : getPaddingTop();
        for (int[] line : lines) {
            int main = column ? getPaddingTop() : getPaddingLeft();
            for (int i = line[0]; i < line[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                int childCross = column ? cw : ch;
                int offset = alignItems == ALIGN_ITEMS_CENTER ? (line[2] - childCross) / 2
                        : alignItems == ALIGN_ITEMS_FLEX_END ? line[2] - childCross : 0;
                if (column) {
                    child.layout(cross + offset, main, cross + offset + cw, main + ch);
                    main += ch;
                } else {
                    // Margins are measured but not added to positions here, unlike the library,
                    // which offsets each child by its margins.
                    child.layout(main, cross + offset, main + cw, cross + offset + ch);
                    main += cw;
                }
            }
            cross += line[2];
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
