/*
 * JavaScript-visible user modification that sets the starts_at time in a game's meta info as a
 * plain int.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameMetaInfoStartsAtModification extends IUserModification {
    @JsProperty("starts_at")
    int getStartsAt();

    @JsProperty("starts_at")
    void setStartsAt(int value);
}
