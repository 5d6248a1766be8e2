/*
 * JavaScript-visible user modification that sets a game's spectator count as a plain int in
 * spectator_count.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameSpectatorCountModification extends IUserModification {
    @JsProperty("spectator_count")
    int getSpectatorCount();

    @JsProperty("spectator_count")
    void setSpectatorCount(int value);
}
