/*
 * JavaScript-visible score info for ranked games, pairing an array of ranked game states with the
 * participants array. Its JS name gameStates is camel case, unlike the snake case names elsewhere.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;

@JsType
public interface IRankedScoreInfo extends IBasicScoreInfo {
    @JsProperty("gameStates")
    IRankedGameStateInfo[] getGameStates();

    @JsProperty("gameStates")
    void setGameStates(IRankedGameStateInfo[] gameStates);

    @JsProperty("participants")
    IAbstractTournamentParticipant[] getParticipants();

    @JsProperty("participants")
    void setParticipants(IAbstractTournamentParticipant[] participants);
}
