/*
 * JavaScript-visible user modification that sets a game's local status as an int code in
 * local_status.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameStatusModification extends IUserModification {
    @JsProperty("local_status")
    int getLocalStatus();

    @JsProperty("local_status")
    void setLocalStatus(int value);
}
