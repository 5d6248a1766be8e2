package com.tickaroo.rubik.mvp.form.timing.model;

/**
 * One tick of the timing ruler: a time of the game in seconds and its mm:ss text.
 */
public interface ITikTimingListItem {

    String getTime();

    int getSeconds();
}
