/*
 * Shows a single text line for TikMediaInfoItem entries in a media list. isForViewType picks them
 * out by their class, onCreateViewHolder inflates row_media_info, and each bind copies the item's
 * info text into the holder's TextView.
 */
package com.tickaroo.ticker.write.adapter.delegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tickaroo.ticker.write.R;
import com.tickaroo.ui.media.TikIMediaScreenItem;
import com.tickaroo.ui.media.TikMediaInfoItem;
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate;

import java.util.List;

/**
 * Shows a media info row
 */

public class TikMediaInfoAdapterDelegate extends AbstractRowAdapterDelegate<TikIMediaScreenItem, TikIMediaScreenItem, TikMediaInfoAdapterDelegate.MediaInfoViewHolder> {

    public TikMediaInfoAdapterDelegate(Activity activity) {
        super(activity);
    }

    @Override
    protected boolean isForViewType(@NonNull TikIMediaScreenItem item, List<TikIMediaScreenItem> items, int position) {
        // Any other TikIMediaScreenItem kind is left to the other delegates in the list.
        return item instanceof TikMediaInfoItem;
    }

    @Override
    @NonNull
    public MediaInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new MediaInfoViewHolder(inflater.inflate(R.layout.row_media_info, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TikIMediaScreenItem item, @NonNull MediaInfoViewHolder viewHolder) {
        // The cast relies on isForViewType having routed only TikMediaInfoItem instances to this
        // delegate.
        viewHolder.bindView((TikMediaInfoItem) item);
    }

    static class MediaInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView info;

        public MediaInfoViewHolder(View v) {
            super(v);
            info = v.findViewById(R.id.row_media_info_text);
        }

        public void bindView(TikMediaInfoItem mediaInfoItem) {
            // The text is replaced on every bind, so a recycled holder never shows the info of the
            // row it showed before.
            info.setText(mediaInfoItem.getInfo());
        }
    }

}
