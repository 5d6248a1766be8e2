package com.tickaroo.ui.media;

/**
 * A button of the media list that adds media: 0 take a photo, 1 record a video, 2 the library, 3 the last used item.
 */
public class TikAddMediaItem implements TikIMediaScreenItem {

    private final String text;
    private final int type;

    public TikAddMediaItem(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
