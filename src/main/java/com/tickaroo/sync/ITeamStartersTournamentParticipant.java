/*
 * Participant made of an ITeam plus an array of IRankedStarter from the scoreinfo package, with
 * the starters held apart from the team.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

@JsType
public interface ITeamStartersTournamentParticipant extends IAbstractTournamentParticipant {
    @JsProperty("team")
    ITeam getTeam();

    @JsProperty("team")
    void setTeam(ITeam team);

    @JsProperty("starters")
    IRankedStarter[] getStarters();

    @JsProperty("starters")
    void setStarters(IRankedStarter[] starters);
}
