/*
 * Extends the event row binding with a media grid. After the base class binds the event, the row's
 * media array is wrapped in a MediaRow and shown in the row_event_media view; with no media, that
 * view is hidden.
 */
package com.tickaroo.ui.recyclerview.viewholder;

import android.view.View;

import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.android.MediaRow;
import com.tickaroo.common.config.callback.ITikIntentStarter;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.views.media.row.TikMediaRowDynamicHigh;

import okhttp3.OkHttpClient;

/**
 * An event row that also shows the event's media in a media grid.
 */
public class EventViewHolderWithMedia extends EventViewHolder {

    protected TikMediaRowDynamicHigh mediaRow;

    public EventViewHolderWithMedia(View v) {
        super(v);
        mediaRow = v.findViewById(R.id.row_event_media);
    }

    @Override
    public void bindView(TikScreenItem item, ITikImageLoader imageLoader, ITikIntentStarter starter, OkHttpClient client) {
        super.bindView(item, imageLoader, starter, client);
        IEventRow eventRow = (IEventRow) item.getRow();
        if (eventRow.getMedia() != null && eventRow.getMedia().length > 0) {
            // Sets the number of views to the number of media before the row is bound, for example
            // 3 for three items.
            mediaRow.setViewCount(eventRow.getMedia().length);
            MediaRow row = new MediaRow();
            row.setItems(eventRow.getMedia());
            mediaRow.bind(row, imageLoader, starter);
            mediaRow.setVisibility(View.VISIBLE);
        } else {
            // Hiding on null or empty media keeps a reused holder from showing the grid of the
            // event it showed before.
            mediaRow.setVisibility(View.GONE);
        }
    }
}
