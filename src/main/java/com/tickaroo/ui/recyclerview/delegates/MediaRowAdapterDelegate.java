/*
 * Renders rows whose payload is an IMediaRow: isForViewType claims the item, onCreateViewHolder
 * inflates a generic layout holding an empty FrameLayout, and onBindViewHolder hands the row, the
 * image loader and the intent starter to the holder. On every bind the holder builds a fresh
 * TikMediaRow view, choosing a simple or dynamic-height variant from the row's media type, and
 * swaps it into the container. The loader and starter are set once in the constructor and are
 * shared by every bound row.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.MediaRowType;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.views.media.row.TikMediaRow;
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh;
import com.tickaroo.ui.views.media.row.TikMediaRowSimple;

import java.util.List;

public class MediaRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, MediaRowAdapterDelegate.MediaRowViewHolder> {

    private ITikIntentStarter intentStarter;

    private ITikImageLoader imageLoader;

    public MediaRowAdapterDelegate(Activity activity, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {
        super(activity);
        this.imageLoader = imageLoader;
        this.intentStarter = intentStarter;

    }

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        // Matching is by the runtime type of the wrapped row, and the cast in onBindViewHolder
        // depends on this check having chosen this delegate.
        return item.getRow() instanceof IMediaRow;
    }

    @NonNull
    @Override
    public MediaRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new MediaRowViewHolder(inflater.inflate(R.layout.row_media_base, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikScreenItem item, @NonNull MediaRowViewHolder viewHolder) {
        viewHolder.bindRow((IMediaRow) item.getRow(), imageLoader, intentStarter);
    }

    static class MediaRowViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;

        public MediaRowViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.row_media_container);
        }

        public void bindRow(IMediaRow mediaRow, ITikImageLoader imageLoader, ITikIntentStarter intentStarter) {

            MediaRowType type = mediaRow.getMediaRowType();

            TikMediaRow row;

            // Only Simple gets TikMediaRowSimple; every other type falls through to the
            // dynamic-height view, which is told how many items to lay out, e.g. a row with an
            // items array of length 4 gives setViewCount(4).
            switch (type) {
                case Simple:
                    row = new TikMediaRowSimple(itemView.getContext());
                    break;
                default:
                    row = new TikMediaRowDynamicHigh(itemView.getContext());
                    ((TikMediaRowDynamicHigh) row).setViewCount(mediaRow.getItems().length);
                    break;
            }

            row.bind(mediaRow, imageLoader, intentStarter);
            // Clearing the container first keeps a recycled holder from stacking the earlier row's
            // view above the new one; the cast assumes the TikMediaRow is a View.
            container.removeAllViews();
            container.addView((View) row);

        }


    }
}
