/*
 * Time-based game state holding the current minute, a break flag, and the int values check_time
 * and check_seconds. JavaScript accesses each of them by the snake_case name given in its
 * annotation.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITimeBasedGameStateInfo extends IBasicGameStateInfo {
    @JsProperty("check_time")
    int getCheckTime();

    @JsProperty("check_time")
    void setCheckTime(int check_time);

    @JsProperty("check_seconds")
    int getCheckSeconds();

    @JsProperty("check_seconds")
    void setCheckSeconds(int check_seconds);

    @JsProperty("is_break")
    boolean getIsBreak();

    @JsProperty("is_break")
    void setIsBreak(boolean is_break);

    @JsProperty("minute")
    int getMinute();

    @JsProperty("minute")
    void setMinute(int minute);
}
