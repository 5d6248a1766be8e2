package com.tickaroo.ui.media;

import com.tickaroo.apimodel.IRowMediaItem;

/**
 * A media item already added to the message.
 */
public class TikMediaItem implements TikIMediaScreenItem {

    private final IRowMediaItem mediaItem;

    public TikMediaItem(IRowMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public IRowMediaItem getMediaItem() {
        return mediaItem;
    }
}
