/*
 * JavaScript-visible score info holding the game's individual matches as an array of
 * IIndividualMatch.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IIndividualMatchesScoreInfo extends IBasicScoreInfo {
    @JsProperty("matches")
    IIndividualMatch[] getMatches();

    @JsProperty("matches")
    void setMatches(IIndividualMatch[] matches);
}
