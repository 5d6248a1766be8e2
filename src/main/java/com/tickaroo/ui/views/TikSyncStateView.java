/*
 * Displays one sync state as a row of icon, title and horizontal progress bar, all built in code.
 * bindView copies the state's title, progress and icon into them.
 */
package com.tickaroo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.imageloader.common.ITikImageLoader;

/**
 * Shows the upload state of a media item: its icon, title and progress.
 */
public class TikSyncStateView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final ProgressBar progress;

    public TikSyncStateView(Context context) {
        this(context, null);
    }

    public TikSyncStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        title = new TextView(context);
        // The horizontal style attribute gives a bar instead of the default spinner.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is read on a 0 to 100 scale; ProgressBar clamps values outside that range.
        progress.setMax(100);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 on both the title and the bar splits the space left by the icon
        // equally between them.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(progress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void bindView(ISyncState syncState, ITikImageLoader imageLoader) {
        title.setText(syncState.getTitle());
        progress.setProgress(syncState.getProgress());
        if (syncState.getIcon() != null) {
            icon.setVisibility(VISIBLE);
            imageLoader.loadImage(getContext(), syncState.getIcon(), icon);
        } else {
            // GONE rather than INVISIBLE, so the title and bar widen into the icon's space.
            icon.setVisibility(GONE);
        }
    }
}
