/*
 * JavaScript-visible model of one tennis game: its points as an array, start and end times as
 * ints, and two flags that record whether the ball change and its warning are done.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ITennisMatchGame extends IWriteModel {
    @JsProperty("points")
    ITennisMatchPoint[] getPoints();

    @JsProperty("points")
    void setPoints(ITennisMatchPoint[] points);

    @JsProperty("ball_change_done")
    boolean getBallChangeDone();

    @JsProperty("ball_change_done")
    void setBallChangeDone(boolean ballChangeDone);

    /**
     * Kept separate from ball_change_done, so the warning and the change itself are tracked apart.
     */
    @JsProperty("ball_change_warning_done")
    boolean getBallChangeWarningDone();

    @JsProperty("ball_change_warning_done")
    void setBallChangeWarningDone(boolean ballChangeWarningDone);

    @JsProperty("ends_at")
    int getEndsAt();

    @JsProperty("ends_at")
    void setEndsAt(int endsAt);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int startsAt);
}
