/*
 * Extends ITennisMatchEvent with a timeout's start, end and type, each exposed to JavaScript as
 * one snake_case property.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchTimeout extends ITennisMatchEvent {
    @JsProperty("ends_at")
    int getEndsAt();

    @JsProperty("ends_at")
    void setEndsAt(int in_endsat);

    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int in_startsat);

    /**
     * The type is a free string; no set of values is checked here.
     */
    @JsProperty("timeout_type")
    String getTimeoutType();

    @JsProperty("timeout_type")
    void setTimeoutType(String in_timeouttype);
}
