/*
 * JavaScript-visible tennis match event for a code violation, adding the code and penalty strings
 * to the base event's fields.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchCodeViolation extends ITennisMatchEvent {
    @JsProperty("penalty")
    String getPenalty();

    @JsProperty("penalty")
    void setPenalty(String penalty);

    @JsProperty("code")
    String getCode();

    @JsProperty("code")
    void setCode(String code);
}
