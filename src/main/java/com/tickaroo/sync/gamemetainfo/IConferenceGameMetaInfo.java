/*
 * Adds a string array, game_ids, to the titled game meta info and exposes it to JavaScript as a
 * single property.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IConferenceGameMetaInfo extends ITitleGameMetaInfo {
    @JsProperty("game_ids")
    String[] getGameIds();

    @JsProperty("game_ids")
    void setGameIds(String[] game_ids);
}
