package com.tickaroo.rubik.mvp.form.timing.model;

/**
 * A tick of the timing ruler without a label; every fifth second is highlighted (drawn longer).
 */
public class TikTimingListSmallItem implements ITikTimingListItem {

    private final String time;
    private final int seconds;

    public TikTimingListSmallItem(String time, int seconds) {
        this.time = time;
        this.seconds = seconds;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public int getSeconds() {
        return seconds;
    }

    public boolean isHighlighted() {
        return seconds % 5 == 0;
    }
}
