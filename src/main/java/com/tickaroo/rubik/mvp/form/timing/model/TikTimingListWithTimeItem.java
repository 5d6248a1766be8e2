package com.tickaroo.rubik.mvp.form.timing.model;

/**
 * A tick of the timing ruler that shows its time.
 */
public class TikTimingListWithTimeItem implements ITikTimingListItem {

    private final String time;
    private final int seconds;

    public TikTimingListWithTimeItem(String time, int seconds) {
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
}
