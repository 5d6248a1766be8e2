/*
 * JavaScript-visible user modification that replaces the game_ids list in a game's meta info with
 * a string array.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameMetaInfoGameIdsModification extends IUserModification {
    @JsProperty("game_ids")
    String[] getGameIds();

    @JsProperty("game_ids")
    void setGameIds(String[] game_ids);
}
