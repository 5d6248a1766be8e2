/*
 * JavaScript-visible user modification that replaces the game's state info, typed as the base
 * IBasicGameStateInfo so any subtype can be passed.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

@JsType
public interface IUpdateGameStateModification extends IUserModification {
    @JsProperty("state_info")
    IBasicGameStateInfo getStateInfo();

    @JsProperty("state_info")
    void setStateInfo(IBasicGameStateInfo value);
}
