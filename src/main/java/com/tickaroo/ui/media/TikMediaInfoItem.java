package com.tickaroo.ui.media;

/**
 * A line of information in the media list.
 */
public class TikMediaInfoItem implements TikIMediaScreenItem {

    private final String info;

    public TikMediaInfoItem(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
