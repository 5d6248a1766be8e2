/*
 * Participant made of an ITeam plus a roster array of IPlayer, with the roster stored apart from
 * the team.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITeamTournamentParticipant extends IAbstractTournamentParticipant {
    @JsProperty("roster")
    IPlayer[] getRoster();

    @JsProperty("roster")
    void setRoster(IPlayer[] roster);

    @JsProperty("team")
    ITeam getTeam();

    @JsProperty("team")
    void setTeam(ITeam team);
}
