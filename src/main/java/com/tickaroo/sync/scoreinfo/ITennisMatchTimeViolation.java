/*
 * Adds no properties of its own to ITennisMatchEvent.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchTimeViolation extends ITennisMatchEvent {
}
