/*
 * Builds one menu entry entirely in code and fills it per action. The constructor nests a
 * horizontal row, holding a square icon and a title, inside a vertical layout with a divider
 * underneath. bindView then sets the title and icon from the action and shows or hides the
 * divider.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.common.model.action.ITikMenuAction;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.ui.R;

/**
 * One entry of a row's menu: the action's icon and title, with a divider below unless it is the last entry.
 */
public class TikActionMenuView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final View divider;

    public TikActionMenuView(Context context) {
        this(context, null);
    }

    public TikActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The same dpToPx(12) value pads the row on all four sides and also separates the title
        // from the icon.
        int padding = TikDimensionConverter.dpToPx(context, 12);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        int iconSize = TikDimensionConverter.dpToPx(context, 24);
        line.addView(icon, new LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setPadding(padding, 0, 0, 0);
        title.setTextColor(ContextCompat.getColor(context, R.color.textColor_content));
        line.addView(title);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light));
        // A height of 1 in LayoutParams is one pixel, not a density-scaled unit.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void bindView(ITikMenuAction menuAction, ITikImageLoader imageLoader, boolean showDivider) {
        Object action = menuAction.getAction();
        // Actions of any other type leave the title and icon showing whatever they held before.
        if (action instanceof IMenuAction) {
            title.setText(((IMenuAction) action).getTitle());
            imageLoader.loadImage(getContext(), ((IMenuAction) action).getIcon(), icon);
        }
        // Set on every bind, whatever the action's type.
        divider.setVisibility(showDivider ? VISIBLE : GONE);
    }
}
